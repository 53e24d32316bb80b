package net.weltato.base.pquestion.dao;

import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.base.pquestion.entity.PersonFileRelateEntity;

import org.springframework.data.domain.Example;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.jpa.repository.JpaRepository;

public interface PersonFileRelateBaseDao extends JpaRepository<PersonFileRelateEntity, Long> {

    /** The relations whose set fields equal the entity's; all of them when page is null. */
    default List<PersonFileRelateEntity> select(PersonFileRelateEntity entity, Page page) {
        if (page == null) {
            return findAll(Example.of(entity));
        }
        return findAll(Example.of(entity), PageRequest.of(page.getPageNo() - 1, page.getPageSize())).getContent();
    }
}
