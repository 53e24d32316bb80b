/*
 * Question operations for callers: add one question or a batch, update through either param type,
 * page through a user's questions, soft-delete one, and read one with its files.
 */
package net.weltato.biz.pquestion;

import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.base.pquestion.dto.PersonQuestionDto;
import net.weltato.base.pquestion.param.PersonQuestionBizListParam;
import net.weltato.base.pquestion.param.PersonQuestionUpdateParam;
import net.weltato.biz.pquestion.param.PersonQuestionBatchBizAddParam;
import net.weltato.biz.pquestion.param.PersonQuestionBizAddParam;
import net.weltato.biz.pquestion.param.PersonQuestionBizUpdateParam;

public interface IPersonQuestionBizService {

    PersonQuestionDto add(PersonQuestionBizAddParam param);

    List<PersonQuestionDto> addBatchList(PersonQuestionBatchBizAddParam param);

    int updateQuestion(PersonQuestionBizUpdateParam param);

    int updateQuestion(PersonQuestionUpdateParam param);

    /**
     * pageNo starts at 1; a sortType of "desc" in any case sorts descending and any other value
     * sorts ascending; an empty sort orders by id.
     */
    List<PersonQuestionDto> list(PersonQuestionBizListParam listParam, Page page, String sortType, String sort);

    void delete(long questionId);

    PersonQuestionDto getDetail(long questionId);
}
