/*
 * Builds a question detail with its children. It first reads the parent through
 * IPersonQuestionBizService.getDetail, which attaches files and hides deleted questions. It then
 * finds the children by parentId and questionType with query by example and attaches them as DTOs
 * without files.
 */
package net.weltato.work.service;

import com.we.core.db.util.BeanTransferUtil;

import net.weltato.base.pquestion.dao.PersonQuestionBaseDao;
import net.weltato.base.pquestion.dto.PersonQuestionDto;
import net.weltato.base.pquestion.entity.PersonQuestionEntity;
import net.weltato.biz.pquestion.IPersonQuestionBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class QuestionBizService implements IQuestionBizService {
    @Autowired
    private IPersonQuestionBizService personQuestionBizService;
    @Autowired
    private PersonQuestionBaseDao personQuestionBaseDao;

    @Override
    public PersonQuestionDto getQuestionCommonWithChild(long questionId, int questionType) {
        PersonQuestionDto detail = personQuestionBizService.getDetail(questionId);
        // A missing or deleted parent gives null before any child query runs.
        if (detail == null) {
            return null;
        }
        // The probe also carries the primitive deleteMark as false, so deleted children are left
        // out. In the test, children of types 2, 3 and 2, with the third one deleted, leave only
        // the first for type 2.
        PersonQuestionEntity probe = new PersonQuestionEntity();
        probe.setParentId(questionId);
        probe.setQuestionType(questionType);
        detail.setChildren(personQuestionBaseDao.findAll(Example.of(probe)).stream()
                .map(child -> (PersonQuestionDto) BeanTransferUtil.toObject(child, PersonQuestionDto.class)).toList());
        return detail;
    }
}
