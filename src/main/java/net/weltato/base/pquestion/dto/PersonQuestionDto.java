/*
 * Read model of a question as the biz services return it; files is set only by getDetail and
 * children only by getQuestionCommonWithChild.
 */
package net.weltato.base.pquestion.dto;

import java.util.List;

import lombok.Data;
import net.weltato.common.question.dto.FileDto;

@Data
public class PersonQuestionDto {
    private Long id;
    private Long parentId;
    private Integer questionType;
    private String content;
    private String answer;
    private Long userId;
    private Long appId;
    private boolean deleteMark;
    private List<FileDto> files;
    private List<PersonQuestionDto> children;
}
