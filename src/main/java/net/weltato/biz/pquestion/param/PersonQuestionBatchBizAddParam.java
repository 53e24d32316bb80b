/*
 * Batch input for addBatchList; each entry is added in list order, as add would add it alone.
 */
package net.weltato.biz.pquestion.param;

import java.util.List;

import lombok.Data;

@Data
public class PersonQuestionBatchBizAddParam {
    private List<PersonQuestionBizAddParam> questions;
}
