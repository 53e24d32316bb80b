package net.weltato.base.pquestion.service;

import net.weltato.base.pquestion.dto.PersonFileDto;
import net.weltato.base.pquestion.param.PersonFileAddParam;
import net.weltato.base.pquestion.param.PersonFileUpdateParam;

public interface IPersonFileBaseService {

    /** A copy of the file, or null when there is none. */
    PersonFileDto get(Long id);

    PersonFileDto addOne(PersonFileAddParam param);

    /** Sets the file's path; 0 when there is no such file. */
    int updateOne(PersonFileUpdateParam param);
}
