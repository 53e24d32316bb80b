/*
 * JPA entity for one question; parentId links a child to its parent question, and deleteMark
 * soft-deletes it so that lookups by id treat it as absent.
 */
package net.weltato.base.pquestion.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import lombok.Data;

@Data
@Entity
public class PersonQuestionEntity {
    @Id
    @GeneratedValue
    private Long id;
    private Long parentId;
    private Integer questionType;
    private String content;
    private String answer;
    private Long userId;
    private Long appId;
    private boolean deleteMark;
}
