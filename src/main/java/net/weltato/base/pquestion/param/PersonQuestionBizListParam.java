/*
 * Filter for list: questionType and currentUserId go into the probe, and a null value does not
 * filter.
 */
package net.weltato.base.pquestion.param;

import lombok.Data;

@Data
public class PersonQuestionBizListParam {
    private Integer questionType;
    private Long currentUserId;
}
