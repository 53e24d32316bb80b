package net.weltato.work.service;

import net.weltato.base.pquestion.dto.PersonQuestionDto;

public interface IQuestionBizService {

    /** The question's detail with its not deleted children of questionType, or null. */
    PersonQuestionDto getQuestionCommonWithChild(long questionId, int questionType);
}
