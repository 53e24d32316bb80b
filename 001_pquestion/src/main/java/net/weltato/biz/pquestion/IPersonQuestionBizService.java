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

    /** 0 when there is no such question. */
    int updateQuestion(PersonQuestionBizUpdateParam param);

    int updateQuestion(PersonQuestionUpdateParam param);

    /** One page of the not deleted questions, ordered by sort (by id when empty); sortType "desc" or "asc". */
    List<PersonQuestionDto> list(PersonQuestionBizListParam listParam, Page page, String sortType, String sort);

    /** Marks the question deleted; throws when there is none. */
    void delete(long questionId);

    /** The question with all its files, or null. */
    PersonQuestionDto getDetail(long questionId);
}
