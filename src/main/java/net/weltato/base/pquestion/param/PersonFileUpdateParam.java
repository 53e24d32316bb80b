/*
 * Input for updateOne, which finds the file by id and replaces only its path.
 */
package net.weltato.base.pquestion.param;

import lombok.Data;

@Data
public class PersonFileUpdateParam {
    private Long id;
    private String path;
}
