/*
 * Creates, updates, lists, soft-deletes and reads personal questions through
 * PersonQuestionBaseDao, and attaches files from IPersonQuestionFileBizService when it reads one.
 * Every lookup by id goes through find, which treats a question with deleteMark set as missing, so
 * update, delete and getDetail never touch deleted rows. Each public method runs in one
 * transaction, so changes to found entities are written at commit without save, and toDto turns
 * entities into PersonQuestionDto.
 */
package net.weltato.biz.pquestion;

import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;

import java.util.List;
import java.util.Optional;

import net.weltato.base.pquestion.dao.PersonQuestionBaseDao;
import net.weltato.base.pquestion.dto.PersonQuestionDto;
import net.weltato.base.pquestion.entity.PersonQuestionEntity;
import net.weltato.base.pquestion.param.PersonQuestionBizListParam;
import net.weltato.base.pquestion.param.PersonQuestionUpdateParam;
import net.weltato.biz.pquestion.param.PersonQuestionBatchBizAddParam;
import net.weltato.biz.pquestion.param.PersonQuestionBizAddParam;
import net.weltato.biz.pquestion.param.PersonQuestionBizUpdateParam;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/***
 * <b>description</b>: 个人题目的BizService层 <br>
 */
@Service
@Transactional
public class PersonQuestionBizService implements IPersonQuestionBizService {
    @Autowired
    private PersonQuestionBaseDao personQuestionBaseDao;
    @Autowired
    private IPersonQuestionFileBizService personQuestionFileBizService;

    @Override
    public PersonQuestionDto add(PersonQuestionBizAddParam param) {
        // The owner ids are set by hand because the param names them currentUserId and
        // currentAppId, while the entity names them userId and appId.
        PersonQuestionEntity entity = (PersonQuestionEntity) BeanTransferUtil.toObject(param, PersonQuestionEntity.class);
        entity.setUserId(param.getCurrentUserId());
        entity.setAppId(param.getCurrentAppId());
        return toDto(personQuestionBaseDao.save(entity));
    }

    @Override
    public List<PersonQuestionDto> addBatchList(PersonQuestionBatchBizAddParam param) {
        // Calls add for each entry in order, so the result lists the saved questions in input
        // order; a null questions list throws NullPointerException. The whole batch shares one
        // transaction, so a runtime failure rolls back every insert.
        return param.getQuestions().stream().map(this::add).toList();
    }

    @Override
    public int updateQuestion(PersonQuestionBizUpdateParam param) {
        // Every property whose name matches the entity's is copied, nulls included, so an omitted
        // field is cleared: for example, {id, parentId 5} sets parentId to 5 and content to null.
        // currentUserId and currentAppId have no match on the entity and are skipped.
        return update(param.getId(), param);
    }

    @Override
    public int updateQuestion(PersonQuestionUpdateParam param) {
        // Only id, questionType, content and answer can be copied, so parentId and the owner ids
        // stay as they are.
        return update(param.getId(), param);
    }

    @Override
    public List<PersonQuestionDto> list(PersonQuestionBizListParam listParam, Page page, String sortType, String sort) {
        // Query by example matches only non-null properties, but the primitive deleteMark is
        // always false and is matched too, so deleted questions are left out; a null questionType
        // returns every type for the user.
        PersonQuestionEntity probe = new PersonQuestionEntity();
        probe.setQuestionType(listParam.getQuestionType());
        probe.setUserId(listParam.getCurrentUserId());
        // A null sortType gives ascending and a null or empty sort gives id; a sort name that is
        // not an entity property makes the query throw.
        Sort order = Sort.by("desc".equalsIgnoreCase(sortType) ? Sort.Direction.DESC : Sort.Direction.ASC,
                Util.isEmpty(sort) ? "id" : sort);
        // PageRequest counts pages from 0, hence the minus one: pageNo 2 with pageSize 2 becomes
        // page 1, which holds rows 3 and 4. pageNo 0 or a pageSize below 1 makes PageRequest.of
        // throw, and getContent drops the total counts.
        return personQuestionBaseDao.findAll(Example.of(probe),
                PageRequest.of(page.getPageNo() - 1, page.getPageSize(), order)).map(this::toDto).getContent();
    }

    @Override
    public void delete(long questionId) {
        // Throws NoSuchElementException for an unknown or already deleted id; within the
        // transaction, setting the flag is enough to store it.
        find(questionId).orElseThrow().setDeleteMark(true);
    }

    @Override
    public PersonQuestionDto getDetail(long questionId) {
        // A missing or deleted question gives null. Files are fetched with no type or option
        // filter, so all of the question's files are attached.
        return find(questionId).map(entity -> {
            PersonQuestionDto dto = toDto(entity);
            dto.setFiles(personQuestionFileBizService.getQuestionFiles(questionId, null, null, false));
            return dto;
        }).orElse(null);
    }

    /**
     * Shared by both updateQuestion overloads: gives 1 after copying and 0 when find gives
     * nothing. The copied id equals the found one, so the row keeps its key.
     */
    private int update(Long id, Object param) {
        return find(id).map(entity -> {
            BeanUtils.copyProperties(param, entity);
            return 1;
        }).orElse(0);
    }

    /**
     * Filtering here makes a deleted question look the same as a missing one to every caller.
     */
    private Optional<PersonQuestionEntity> find(Long id) {
        return personQuestionBaseDao.findById(id).filter(entity -> !entity.isDeleteMark());
    }

    private PersonQuestionDto toDto(PersonQuestionEntity entity) {
        return (PersonQuestionDto) BeanTransferUtil.toObject(entity, PersonQuestionDto.class);
    }
}
