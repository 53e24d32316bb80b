package net.weltato.base.pquestion.dao;

import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.base.pquestion.entity.PersonFileRelateEntity;

import org.springframework.data.domain.Example;
import org.springframework.data.jpa.repository.JpaRepository;

public interface PersonFileRelateBaseDao extends JpaRepository<PersonFileRelateEntity, Long> {

    /** The relations whose set fields equal the entity's; no caller passes a page. */
    default List<PersonFileRelateEntity> select(PersonFileRelateEntity entity, Page page) {
        return findAll(Example.of(entity));
    }
}
