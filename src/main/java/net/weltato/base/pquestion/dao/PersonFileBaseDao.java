/*
 * Spring Data JPA repository that gives CRUD and query-by-example over PersonFileEntity rows keyed
 * by a Long id.
 */
package net.weltato.base.pquestion.dao;

import net.weltato.base.pquestion.entity.PersonFileEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PersonFileBaseDao extends JpaRepository<PersonFileEntity, Long> {
}
