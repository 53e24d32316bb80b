/*
 * Read model of a stored file returned by IPersonFileBaseService; unlike PersonFileEntity it has
 * relativePath and has no userId or appId.
 */
package net.weltato.base.pquestion.dto;

import lombok.Data;

@Data
public class PersonFileDto {
    private Long id;
    private String name;
    private String path;
    private String relativePath;
    private Integer size;
    private String suffix;
    private boolean deleteMark;
}
