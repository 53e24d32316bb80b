/*
 * Input for the full updateQuestion: the add fields plus the id of the question to change.
 */
package net.weltato.biz.pquestion.param;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PersonQuestionBizUpdateParam extends PersonQuestionBizAddParam {
    private Long id;
}
