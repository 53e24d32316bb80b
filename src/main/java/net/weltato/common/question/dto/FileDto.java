/*
 * File view attached to questions; the test reads path as a full URL built from relativePath, and
 * relativePath as the path that was given.
 */
package net.weltato.common.question.dto;

import lombok.Data;

@Data
public class FileDto {
    private Long id;
    private String name;
    private String path;
    private String relativePath;
    private String suffix;
}
