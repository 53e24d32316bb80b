/*
 * Input for updatePersonQuestionFile: a question, a file type, the new path and the caller's user
 * and app ids.
 */
package net.weltato.biz.pquestion.param;

import lombok.Data;

@Data
public class PersonQuestionFileUpdateParam {
    private Long questionId;
    private String fileType;
    private String path;
    private Long currentUserId;
    private Long currentAppId;
}
