/*
 * Implements file record access over PersonFileBaseDao and converts params and entities to
 * PersonFileDto through BeanTransferUtil. Each public method runs in its own transaction.
 */
package net.weltato.base.pquestion.service;

import com.we.core.db.util.BeanTransferUtil;

import net.weltato.base.pquestion.dao.PersonFileBaseDao;
import net.weltato.base.pquestion.dto.PersonFileDto;
import net.weltato.base.pquestion.entity.PersonFileEntity;
import net.weltato.base.pquestion.param.PersonFileAddParam;
import net.weltato.base.pquestion.param.PersonFileUpdateParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PersonFileBaseService implements IPersonFileBaseService {
    @Autowired
    private PersonFileBaseDao personFileBaseDao;

    @Override
    public PersonFileDto get(Long id) {
        // Gives null rather than throwing when no row has the id; deleted files are still
        // returned.
        return personFileBaseDao.findById(id).map(this::toDto).orElse(null);
    }

    @Override
    public PersonFileDto addOne(PersonFileAddParam param) {
        // The converted entity has no id, so save inserts it, and the returned entity carries the
        // generated id back to the caller.
        return toDto(personFileBaseDao.save((PersonFileEntity) BeanTransferUtil.toObject(param, PersonFileEntity.class)));
    }

    @Override
    public int updateOne(PersonFileUpdateParam param) {
        // Setting the path on the loaded entity is enough to store it: the entity stays managed in
        // this method's transaction and is flushed at commit. Gives 1 if the id exists and 0
        // otherwise.
        return personFileBaseDao.findById(param.getId()).map(entity -> {
            entity.setPath(param.getPath());
            return 1;
        }).orElse(0);
    }

    private PersonFileDto toDto(PersonFileEntity entity) {
        return (PersonFileDto) BeanTransferUtil.toObject(entity, PersonFileDto.class);
    }
}
