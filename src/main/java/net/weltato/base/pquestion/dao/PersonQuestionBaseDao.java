/*
 * Spring Data JPA repository for PersonQuestionEntity; the biz services use its findById, save and
 * Example-based findAll.
 */
package net.weltato.base.pquestion.dao;

import net.weltato.base.pquestion.entity.PersonQuestionEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PersonQuestionBaseDao extends JpaRepository<PersonQuestionEntity, Long> {
}
