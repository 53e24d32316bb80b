/*
 * JPA entity for one stored file, with a generated id and owning userId and appId; deleteMark
 * soft-deletes the file, and the tests expect file reads to skip such rows.
 */
package net.weltato.base.pquestion.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import lombok.Data;

@Data
@Entity
public class PersonFileEntity {
    @Id
    @GeneratedValue
    private Long id;
    private String name;
    private String path;
    private Integer size;
    private String suffix;
    private Long userId;
    private Long appId;
    private boolean deleteMark;
}
