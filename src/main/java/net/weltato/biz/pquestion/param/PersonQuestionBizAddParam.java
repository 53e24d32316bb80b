/*
 * Input for add; currentUserId and currentAppId become the new question's userId and appId.
 */
package net.weltato.biz.pquestion.param;

import lombok.Data;

@Data
public class PersonQuestionBizAddParam {
    private Long parentId;
    private Integer questionType;
    private String content;
    private String answer;
    private Long currentUserId;
    private Long currentAppId;
}
