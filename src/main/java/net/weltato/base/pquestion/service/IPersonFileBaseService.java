/*
 * File record operations: get gives null for an unknown id, addOne gives back the saved file with
 * its new id, and updateOne gives 1 or 0.
 */
package net.weltato.base.pquestion.service;

import net.weltato.base.pquestion.dto.PersonFileDto;
import net.weltato.base.pquestion.param.PersonFileAddParam;
import net.weltato.base.pquestion.param.PersonFileUpdateParam;

public interface IPersonFileBaseService {

    PersonFileDto get(Long id);

    PersonFileDto addOne(PersonFileAddParam param);

    int updateOne(PersonFileUpdateParam param);
}
