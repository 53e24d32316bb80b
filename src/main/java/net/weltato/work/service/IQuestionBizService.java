/*
 * Reads one question together with its child questions of a single type.
 */
package net.weltato.work.service;

import net.weltato.base.pquestion.dto.PersonQuestionDto;

public interface IQuestionBizService {

    PersonQuestionDto getQuestionCommonWithChild(long questionId, int questionType);
}
