/*
 * Reads the files attached to a question, either one or all, optionally narrowed by fileType and
 * optionId, and updates a question file's path.
 */
package net.weltato.biz.pquestion;

import java.util.List;

import net.weltato.biz.pquestion.param.PersonQuestionFileUpdateParam;
import net.weltato.common.question.dto.FileDto;

public interface IPersonQuestionFileBizService {

    FileDto getQuestionSingleFile(Long questionId, String fileType, Long optionId, boolean contentFinalFlag);

    /**
     * getDetail calls this with only the question id to get every file; the test expects null, not
     * an empty list, when the question has none.
     */
    List<FileDto> getQuestionFiles(Long questionId, String fileType, Long optionId, boolean contentFinalFlag);

    FileDto getQuestionSingleFile4Paper(Long questionId, String fileType, Long optionId);

    int updatePersonQuestionFile(PersonQuestionFileUpdateParam updateParam);
}
