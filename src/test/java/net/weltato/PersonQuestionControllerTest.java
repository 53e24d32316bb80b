/*
 * Exercises the person-question HTTP endpoints under /work/person/question/ through MockMvc
 * against an in-memory H2 database, and checks the results both in the JSON responses and directly
 * through the file service and the DAOs. All tests in the class share one context and database, so
 * they use separate question and user ids, and they rely on each add's generated id being one
 * above the last. The helpers build the requests and return each response body as a string.
 */
package net.weltato;

import static org.junit.jupiter.api.Assertions.*;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.List;

import net.weltato.base.pquestion.dao.PersonFileBaseDao;
import net.weltato.base.pquestion.dao.PersonFileRelateBaseDao;
import net.weltato.biz.pquestion.IPersonQuestionFileBizService;
import net.weltato.common.question.dto.FileDto;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test")
@AutoConfigureMockMvc
class PersonQuestionControllerTest {
	@Autowired
	private MockMvc mvc;
	@Autowired
	private IPersonQuestionFileBizService fileBizService;
	@Autowired
	private PersonFileBaseDao personFileBaseDao;
	@Autowired
	private PersonFileRelateBaseDao personFileRelateBaseDao;

	private String call(RequestBuilder request) throws Exception {
		// Bodies are decoded as UTF-8 so that non-ASCII replies such as the delete message compare
		// correctly; status codes are never checked.
		return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	private String get(String url) throws Exception {
		return call(MockMvcRequestBuilders.get("/work/person/question/" + url));
	}

	// The JSON is written with single quotes.
	private String post(String url, String json) throws Exception {
		// Because every single quote is replaced, a JSON string here cannot contain a real
		// apostrophe.
		return call(MockMvcRequestBuilders.post("/work/person/question/" + url)
				.contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"')));
	}

	private String file(long questionId, String type, String path) throws Exception {
		// The path is spliced in unescaped, so it must not contain quotes.
		return post("update-file-path", "{'questionId':" + questionId + ",'fileType':'" + type + "','path':'" + path + "'}");
	}

	private int add(String json) throws Exception {
		// JsonPath reads the id as an Integer, so the helper returns int.
		return JsonPath.read(post("add", json), "$.id");
	}

	@Test
	void updateFilePathCreatesTheFileThenChangesItsPath() throws Exception {
		// The first call for question 100 with type q creates the file, whose name and suffix come
		// from the last path segment: "c.png" and ".png".
		assertEquals("1", file(100, "q", "a/b/c.png"));
		FileDto created = fileBizService.getQuestionSingleFile4Paper(100L, "q", null);
		assertEquals(List.of("c.png", ".png", "a/b/c.png"), List.of(created.getName(), created.getSuffix(), created.getPath()));
		// A second call for the same question and type keeps the file id and changes only the
		// path; the read shows path as a full URL with the double slash collapsed, and
		// relativePath exactly as sent.
		assertEquals("1", file(100, "q", "x//y.png"));
		FileDto updated = fileBizService.getQuestionSingleFile(100L, "q", null, false);
		assertEquals(created.getId(), updated.getId());
		assertEquals(List.of("https://oss.example/x/y.png", "x//y.png"), List.of(updated.getPath(), updated.getRelativePath()));
		// A path with no folder still yields its own name.
		assertEquals("1", file(101, "q", "c.png"));
		assertEquals("c.png", fileBizService.getQuestionSingleFile4Paper(101L, "q", null).getName());
	}

	@Test
	void fileReadsKeepHttpPathsAndLeaveOutDeletedFiles() throws Exception {
		// Two files for question 200, one for each type; an http path comes back exactly as
		// stored, with no prefix.
		file(200, "q", "http://h/a.png");
		file(200, "o", "b.png");
		assertEquals("http://h/a.png", fileBizService.getQuestionSingleFile(200L, "q", null, true).getPath());
		assertEquals(2, fileBizService.getQuestionFiles(200L, null, null, true).size());
		// The request body has no option field, so optionId is set on the relation row directly to
		// test a lookup by option alone.
		personFileRelateBaseDao.findAll().stream().filter(r -> r.getTypeCode().equals("o"))
				.forEach(r -> { r.setOptionId(5L); personFileRelateBaseDao.save(r); });
		assertEquals("b.png", fileBizService.getQuestionSingleFile(200L, null, 5L, true).getName());
		// Marks the http file deleted while its relation stays; the reads skip it, so the single
		// read gives null and the list holds only b.png.
		personFileBaseDao.findAll().stream().filter(f -> f.getPath().startsWith("http"))
				.forEach(f -> { f.setDeleteMark(true); personFileBaseDao.save(f); });
		assertNull(fileBizService.getQuestionSingleFile(200L, "q", null, true));
		assertEquals("https://oss.example/b.png", fileBizService.getQuestionFiles(200L, null, null, true).get(0).getPath());
		// A question with no files gives null rather than an empty list.
		assertNull(fileBizService.getQuestionFiles(201L, null, null, true));
	}

	@Test
	void addAndGetWithFiles() throws Exception {
		// currentUserId and currentAppId in the body come back as userId and appId.
		String added = post("add", "{'content':'q','currentUserId':7,'currentAppId':3}");
		assertEquals(List.of(7, 3), List.of(JsonPath.read(added, "$.userId"), JsonPath.read(added, "$.appId")));
		int id = JsonPath.read(added, "$.id");
		file(id, "q", "a.png");
		String got = get("get?questionId=" + id);
		// A plain relative path comes back in files as a full URL.
		assertEquals(List.of("q", "https://oss.example/a.png"), List.of(JsonPath.read(got, "$.content"), JsonPath.read(got, "$.files[0].path")));
		// getDetail's null for an unknown id becomes an empty body.
		assertEquals("", get("get?questionId=99999"));
	}

	@Test
	void addBatch() throws Exception {
		// The response lists the added questions in input order.
		assertEquals(List.of("a", "b"), JsonPath.read(post("add-batch", "{'questions':[{'content':'a'},{'content':'b'}]}"), "$[*].content"));
	}

	@Test
	void updateAndSimpleUpdate() throws Exception {
		int id = add("{'content':'q'}");
		// update copies every field, so it sets parentId to 5 and clears content; simple-update
		// then sets content to s and, having no parentId, keeps 5.
		assertEquals("1", post("update", "{'id':" + id + ",'parentId':5}"));
		assertEquals("1", post("simple-update", "{'id':" + id + ",'content':'s'}"));
		String got = get("get?questionId=" + id);
		assertEquals(List.of(5, "s"), List.of(JsonPath.read(got, "$.parentId"), JsonPath.read(got, "$.content")));
		// Unknown ids answer 0 on both routes.
		assertEquals("0", post("update", "{'id':99999}"));
		assertEquals("0", post("simple-update", "{'id':99999}"));
	}

	@Test
	void listFiltersSortsAndPages() throws Exception {
		// Six questions for user 300: the first character is the content and the second is the
		// type, so five of them have type 1.
		for (String q : List.of("a1", "c1", "b1", "z2", "d1", "e1")) {
			add("{'content':'" + q.charAt(0) + "','questionType':" + q.charAt(1) + ",'currentUserId':300}");
		}
		get("delete?questionId=" + (add("{}") - 1));
		// add({}) returned the next id, so minus one is e's id; with e deleted, type 1 holds a, c,
		// b and d.
		String query = "list?currentUserId=300&questionType=1&pageSize=2&sort=content&sortType=";
		// Sorted by content, two per page: descending page 1 is d, c, and ascending page 2 is c,
		// d.
		assertEquals(List.of("d", "c"), JsonPath.read(get(query + "desc"), "$[*].content"));
		assertEquals(List.of("c", "d"), JsonPath.read(get(query + "asc&pageNo=2"), "$[*].content"));
		// Without sort parameters the order is by id, which is insertion order.
		assertEquals(List.of("a", "c", "b", "d"), JsonPath.read(get("list?currentUserId=300&questionType=1"), "$[*].content"));
	}

	@Test
	void deleteMarksTheQuestionAndFailsForAnUnknownOne() throws Exception {
		int id = add("{}");
		// Delete answers with a fixed success message, after which get finds nothing.
		assertEquals("更新成功", get("delete?questionId=" + id));
		assertEquals("", get("get?questionId=" + id));
		// find hides the deleted row, so orElseThrow fails, and MockMvc throws the unhandled
		// error.
		assertThrows(Exception.class, () -> get("delete?questionId=" + id));
	}

	@Test
	void questionDetailHasChildrenOfTheType() throws Exception {
		int id = add("{'content':'p'}");
		// Three children a, b and c of types 2, 3 and 2; id + 3 is c, which is deleted next.
		for (String c : List.of("a2", "b3", "c2")) {
			add("{'parentId':" + id + ",'content':'" + c.charAt(0) + "','questionType':" + c.charAt(1) + "}");
		}
		get("delete?questionId=" + (id + 3));
		// With c deleted and b of another type, the type 2 children hold only a.
		String detail = get("get-question-detail?questionType=2&questionId=" + id);
		assertEquals(List.of("p", List.of("a")), List.of(JsonPath.read(detail, "$.content"), JsonPath.read(detail, "$.children[*].content")));
		// An unknown parent gives an empty body.
		assertEquals("", get("get-question-detail?questionType=2&questionId=99999"));
	}
}
