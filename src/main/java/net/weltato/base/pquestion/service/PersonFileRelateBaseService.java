/*
 * Stores one question–file relation per call by converting the add param into a
 * PersonFileRelateEntity and saving it in a transaction.
 */
package net.weltato.base.pquestion.service;

import com.we.core.db.util.BeanTransferUtil;

import net.weltato.base.pquestion.dao.PersonFileRelateBaseDao;
import net.weltato.base.pquestion.entity.PersonFileRelateEntity;
import net.weltato.base.pquestion.param.PersonFileRelateAddParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PersonFileRelateBaseService implements IPersonFileRelateBaseService {
    @Autowired
    private PersonFileRelateBaseDao personFileRelateBaseDao;

    @Override
    public void addOne(PersonFileRelateAddParam param) {
        // Each call inserts a new row; no existing relation with the same question, type and file
        // is looked up first, so repeating a call adds another row.
        personFileRelateBaseDao.save((PersonFileRelateEntity) BeanTransferUtil.toObject(param, PersonFileRelateEntity.class));
    }
}
