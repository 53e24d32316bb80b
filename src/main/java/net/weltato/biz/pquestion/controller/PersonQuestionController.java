/*
 * Spring MVC controller under /work/person/question that exposes personal question operations over
 * HTTP. Each handler holds no logic of its own: it passes the bound request data to one of three
 * injected services and writes that service's return value as the response body. POST handlers
 * read a JSON request body, while GET handlers bind query parameters.
 */
package net.weltato.biz.pquestion.controller;

import com.we.core.db.page.Page;

import net.weltato.base.pquestion.param.PersonQuestionBizListParam;
import net.weltato.base.pquestion.param.PersonQuestionUpdateParam;
import net.weltato.base.pquestion.param.Sort;
import net.weltato.biz.pquestion.IPersonQuestionBizService;
import net.weltato.biz.pquestion.IPersonQuestionFileBizService;
import net.weltato.biz.pquestion.param.PersonQuestionBatchBizAddParam;
import net.weltato.biz.pquestion.param.PersonQuestionBizAddParam;
import net.weltato.biz.pquestion.param.PersonQuestionBizUpdateParam;
import net.weltato.biz.pquestion.param.PersonQuestionFileUpdateParam;
import net.weltato.work.service.IQuestionBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/work/person/question")
public class PersonQuestionController {

	/**
	 * Handles adding, updating, listing, fetching and deleting personal questions; the file-path
	 * update and the detail-with-type lookup go to the other two services.
	 */
	@Autowired
	private IPersonQuestionBizService personQuestionBizService;

	@Autowired
	private IPersonQuestionFileBizService personQuestionFileBizService;

	/**
	 * Used only by getQuestionDetail.
	 */
	@Autowired
	private IQuestionBizService questionBizService;

	/**
	 * 更新个人试题文件的存储路径
	 * @param param PersonQuestionFileUpdateParam的实体
	 * @return 操作信息
	 */
	@ResponseBody
	@RequestMapping(value = "/update-file-path", method = RequestMethod.POST)
	public Object updatePersonQuestionFile(@RequestBody PersonQuestionFileUpdateParam param) {

		// Returns whatever result object the file service produces, unchanged.
		return personQuestionFileBizService.updatePersonQuestionFile(param);
	}

	/**
	 * 添加试题
	 * @param param PersonQuestionBizAddParam的实体
	 * @return 操作信息
	 */
	@ResponseBody
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public Object add(@RequestBody PersonQuestionBizAddParam param) {

		return personQuestionBizService.add(param);
	}


	/**
	 * 批量添加试题
	 * @param param PersonQuestionBatchBizAddParam的实体
	 * @return 操作信息
	 */
	@ResponseBody
	@RequestMapping(value = "/add-batch", method = RequestMethod.POST)
	public Object addBatchList(@RequestBody PersonQuestionBatchBizAddParam param) {

		return personQuestionBizService.addBatchList(param);
	}

	/**
	 * 修改试题
	 * @param bizUpdateParam 修改的业务实体信息
	 * @return 操作信息
	 */
	@ResponseBody
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	public Object update(@RequestBody PersonQuestionBizUpdateParam bizUpdateParam) {

		// The two update methods are Java overloads; Spring picks one by path (/update or
		// /simple-update), and each passes its own parameter type to the matching updateQuestion
		// overload.
		return personQuestionBizService.updateQuestion(bizUpdateParam);
	}


	/**
	 * 更新个人试题
	 * @param updateParam 更新个人试题的业务实体信息
	 * @return 操作信息
	 */
	@ResponseBody
	@RequestMapping(value = "/simple-update", method = RequestMethod.POST)
	public Object update(@RequestBody PersonQuestionUpdateParam updateParam) {

		return personQuestionBizService.updateQuestion(updateParam);
	}


	/**
	 * 获取个人试题列表
	 * @param listParam 获取个人试题列表的业务实体信息
	 * @param page 分页信息
	 * @param sort 排序信息
	 * @return 个人试题列表
	 */
	@ResponseBody
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public Object list(PersonQuestionBizListParam listParam, Page page, Sort sort) {

		// Spring binds listParam, page and sort from the same query string, and the sort type and
		// sort field are passed as two separate arguments.
		return personQuestionBizService.list(listParam, page, sort.getSortType(), sort.getSort());
	}

	/**
	 * 删除
	 * @param questionId 试题标识
	 * @return 试题操作回馈信息
	 */
	@ResponseBody
	@RequestMapping(value = "/delete", method = RequestMethod.GET)
	public Object delete(long questionId) {

		personQuestionBizService.delete(questionId);

		// The service's result is not used, so the reply is this fixed string whenever delete
		// returns without throwing.
		return "更新成功";
	}

	/**
	 * 获取信息
	 * @param questionId 试题标识
	 * @return 试题详细信息
	 */
	@ResponseBody
	@RequestMapping(value = "/get", method = RequestMethod.GET)
	public Object get(long questionId) {

		return personQuestionBizService.getDetail(questionId);
	}


	/**
	 * 获取详细信息
	 * @param questionId 试题标识
	 * @param questionType 试题类型
	 * @return 试题详细信息
	 */
	@ResponseBody
	@RequestMapping(value = "/get-question-detail", method = RequestMethod.GET)
	public Object getQuestionDetail(long questionId, int questionType) {

		// Unlike /get, this goes to the shared question service and also needs the question type
		// alongside the id.
		return questionBizService.getQuestionCommonWithChild(questionId, questionType);
	}

}
