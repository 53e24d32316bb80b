/*
 * Reads and writes the files attached to a person's questions: a relation row ties a question, a
 * part type and an option to a file record. Reads select the relations through the DAO, load each
 * file record, keep the stored path as the relative path and, for the URL and CONTENT modes,
 * prefix relative paths with the CDN base. Files with a delete mark are dropped. Updates change
 * the path of the first related file, or create a file and its relation when none exist, and evict
 * the cached single-file lookup for that question and type.
 */
package net.weltato.biz.pquestion;

import com.weltato.fileserver.enums.FileSpreadEnum;
import com.weltato.fileserver.service.FilePathService;
import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.Util;
import com.we.core.db.util.BeanTransferUtil;
import com.we.core.web.annotation.NotValid;

import java.util.ArrayList;
import java.util.List;

import net.weltato.base.pquestion.dao.PersonFileRelateBaseDao;
import net.weltato.base.pquestion.dto.PersonFileDto;
import net.weltato.base.pquestion.entity.PersonFileRelateEntity;
import net.weltato.base.pquestion.param.PersonFileAddParam;
import net.weltato.base.pquestion.param.PersonFileRelateAddParam;
import net.weltato.base.pquestion.param.PersonFileUpdateParam;
import net.weltato.base.pquestion.service.IPersonFileBaseService;
import net.weltato.base.pquestion.service.IPersonFileRelateBaseService;
import net.weltato.biz.pquestion.param.PersonQuestionFileUpdateParam;
import net.weltato.common.question.dto.FileDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/***
 * <b>description</b>: 个人题目文件的BizService层 <br>
 */
@Service
@Transactional
public class PersonQuestionFileBizService  implements IPersonQuestionFileBizService {
    private static final Logger log = LoggerFactory.getLogger(PersonQuestionFileBizService.class);

    @Autowired
    private IPersonFileBaseService personFileBaseService;
    @Autowired
    private FilePathService filePathService;
    @Autowired
    private IPersonFileRelateBaseService personFileRelateBaseService;
    @Autowired
    private PersonFileRelateBaseDao personFileRelateBaseDao;

    /**
     * Base address joined with "/" to stored relative paths; paths already starting with "http"
     * are left alone.
     */
    private final String CDN_OSS_URL = "https://oss.example";

    /**
     * 获取单个题目文件资源
     *
     * @param fileType 题目部分，包括问题，选项，解析
     * @param optionId
     */
    @Override
    public FileDto getQuestionSingleFile(Long questionId, String fileType, Long optionId,boolean contentFinalFlag) {
        // The flag picks CONTENT when true and URL when false, so the returned path is
        // CDN-prefixed unless it is already absolute.
        PersonFileDto questionSingleFileWithType = getQuestionSingleFileWithType(questionId, fileType, optionId,contentFinalFlag);
        if (Util.isEmpty(questionSingleFileWithType)) {
            return null;
        }
        return (FileDto) BeanTransferUtil.toObject(questionSingleFileWithType, FileDto.class);
    }

    /**
     * 获取题目问题或者选项的资源
     *
     * @param fileType 题目部分，包括问题，选项，解析
     * @param optionId
     */
    @Override
    public List<FileDto> getQuestionFiles(Long questionId, String fileType, Long optionId,boolean contentFinalFlag) {
        // Returns null, not an empty list, when no relation matches; a relation whose file record
        // is missing is skipped.
        List<PersonFileRelateEntity> relate = getPersonFileRelateEntities(questionId, fileType, optionId);
        if (Util.isEmpty(relate)) {
            return null;
        }
        FileSpreadEnum spreadEnum = contentFinalFlag ? FileSpreadEnum.CONTENT : FileSpreadEnum.URL;
        List<FileDto> fileList = new ArrayList<>();
        for (PersonFileRelateEntity entity : relate) {
            PersonFileDto personFileDto = personFileBaseService.get(entity.getFileId());
            if (Util.isEmpty(personFileDto)) {
                continue;
            }
            personFileDto.setRelativePath(personFileDto.getPath());
            // Only modes whose intKey ranks above PATH get the prefix, and "//" in the stored path
            // collapses to "/": "img//a.png" becomes CDN_OSS_URL + "/img/a.png".
            if (spreadEnum.intKey() > FileSpreadEnum.PATH.intKey() && !personFileDto.getPath().startsWith("http")) {
                // 相对路径转换为CDN地址
                personFileDto.setPath(CDN_OSS_URL + "/" + personFileDto.getPath().replace("//", "/"));
            }
            // Files with a delete mark are left out even though their relation row is live.
            if (!Util.isEmpty(personFileDto) && !personFileDto.isDeleteMark()) {
                fileList.add((FileDto) BeanTransferUtil.toObject(personFileDto, FileDto.class));
            }
        }
        return fileList;
    }

    /**
     * 获取单个题目文件资源,这是在组卷时使用的方法
     *
     * @param fileType 题目部分，包括问题，选项，解析
     * @param optionId
     */
    @Override
    public FileDto getQuestionSingleFile4Paper(Long questionId, String fileType, Long optionId) {
        // PATH never ranks above itself, so the path stays exactly as stored, the form used when a
        // paper is assembled.
        PersonFileDto questionSingleFileWithType = getQuestionSingleFileWithType(questionId, fileType, optionId, FileSpreadEnum.PATH);
        if (Util.isEmpty(questionSingleFileWithType)) {
            return null;
        }
        return (FileDto) BeanTransferUtil.toObject(questionSingleFileWithType, FileDto.class);
    }

    /**
     * Maps the boolean to a spread mode the same way getQuestionSingleFile does.
     */
    public PersonFileDto getQuestionSingleFileWithType(Long questionId, String fileType, Long optionId,boolean contentFinalFlag) {
        return getQuestionSingleFileWithType(questionId,fileType,optionId,contentFinalFlag?FileSpreadEnum.CONTENT:FileSpreadEnum.URL);
    }

    public PersonFileDto getQuestionSingleFileWithType(Long questionId, String fileType, Long optionId, FileSpreadEnum fileSpreadEnum) {
        List<PersonFileRelateEntity> relate = getPersonFileRelateEntities(questionId, fileType, optionId);
        if (Util.isEmpty(relate)) {
            return null;
        }
        // Only the first relation the select returns is used; any further files for the same
        // question part are ignored.
        long fileId = relate.get(0).getFileId();
        PersonFileDto personFileDto = personFileBaseService.get(fileId);
        if (Util.isEmpty(personFileDto)) {
            return null;
        }

        // The stored path is copied into relativePath before it may be rewritten, so callers keep
        // both forms.
        personFileDto.setRelativePath(personFileDto.getPath());
        if(fileSpreadEnum.intKey() > FileSpreadEnum.PATH.intKey() && !personFileDto.getPath().startsWith("http")){
            personFileDto.setPath(CDN_OSS_URL + "/" + personFileDto.getPath().replace("//", "/"));
        }

        // A deleted file yields null, the same result as a missing relation.
        if (!Util.isEmpty(personFileDto) && !personFileDto.isDeleteMark()) {
            log.info("personFileDto:{}", JsonUtil.toJson(personFileDto));
            return personFileDto;
        }
        return null;
    }

    /**
     * Evicts the entry keyed by question id and file type, e.g.
     * "getQuestionSingleFileWithType:42-" plus the type, so the next lookup reloads the new path.
     */
    @CacheEvict(value = "questionFile#60*60*24*7", key =
            "'getQuestionSingleFileWithType:'+T(String).valueOf(#updateParam.questionId).concat('-').concat(#updateParam.fileType)")
    public int updatePersonQuestionFile(PersonQuestionFileUpdateParam updateParam) {
        // A null option id matches relations of any option, so the first relation for the question
        // and type is updated.
        List<PersonFileRelateEntity> relate = getPersonFileRelateEntities(updateParam.getQuestionId(), updateParam.getFileType(), null);
        if (Util.isEmpty(relate)) {
            //没有关联时新增文件及关联
            addQuestionFileAndRelate(updateParam);
            // Creation always reports 1, whatever the add calls return.
            return 1;
        }
        long fileId = relate.get(0).getFileId();
        PersonFileUpdateParam personFileUpdateParam = new PersonFileUpdateParam();
        // Only the id and the new path are set; the relation row is not touched.
        personFileUpdateParam.setId(fileId);
        personFileUpdateParam.setPath(updateParam.getPath());
        return personFileBaseService.updateOne(personFileUpdateParam);
    }

    /**
     * Writes the file record first because the relation needs its generated id; both writes share
     * the class-level transaction.
     */
    private void addQuestionFileAndRelate(PersonQuestionFileUpdateParam param) {
        String path = param.getPath();
        // Backslashes count as separators too; the name starts just after the last one, so
        // "a\b\c.png" and "c.png" both give "c.png".
        String name = path.substring(path.replace("\\", "/").lastIndexOf("/") + 1);
        // The suffix keeps its dot (".png"); a name without a dot has an empty one.
        String suffix = name.substring(name.contains(".") ? name.lastIndexOf(".") : name.length());
        // The size is passed as 0 since only a path is known.
        PersonFileDto personFileDto = personFileBaseService.addOne(new PersonFileAddParam(name,
                path, 0, suffix, param.getCurrentUserId(), param.getCurrentAppId()));

        // The new relation gets option 0, so it is tied to the question part rather than to a
        // specific option.
        personFileRelateBaseService.addOne(new PersonFileRelateAddParam(param.getQuestionId(), 0L,
                param.getFileType(),personFileDto.getId(), param.getCurrentUserId(), param.getCurrentAppId()));

    }

    public List<PersonFileRelateEntity> getPersonFileRelateEntities(Long questionId, @NotValid String typeCode, Long optionId) {
        PersonFileRelateEntity entity = new PersonFileRelateEntity();
        entity.setQuestionId(questionId);
        // A null option id adds no filter.
        entity.setOptionId(optionId);
        // Soft-deleted relations never match.
        entity.setDeleteMark(false);
        // An empty or null type code leaves the type unfiltered, returning relations of every part
        // of the question.
        if (!Util.isEmpty(typeCode)) {
            entity.setTypeCode(typeCode);
        }
        return personFileRelateBaseDao.select(entity, null);
    }

}
