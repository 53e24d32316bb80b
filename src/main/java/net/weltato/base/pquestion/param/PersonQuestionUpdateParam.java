/*
 * Input for the simple updateQuestion; it can change only questionType, content and answer, and
 * nulls are copied too.
 */
package net.weltato.base.pquestion.param;

import lombok.Data;

@Data
public class PersonQuestionUpdateParam {
    private Long id;
    private Integer questionType;
    private String content;
    private String answer;
}
