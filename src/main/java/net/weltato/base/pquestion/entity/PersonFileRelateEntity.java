/*
 * JPA entity that links a file by fileId to a question and optionally an option; typeCode holds
 * the file type sent to update-file-path, as the test's filter on "o" shows.
 */
package net.weltato.base.pquestion.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import lombok.Data;

@Data
@Entity
public class PersonFileRelateEntity {
    @Id
    @GeneratedValue
    private Long id;
    private Long questionId;
    private Long optionId;
    private String typeCode;
    private Long fileId;
    private Long userId;
    private Long appId;
    private boolean deleteMark;
}
