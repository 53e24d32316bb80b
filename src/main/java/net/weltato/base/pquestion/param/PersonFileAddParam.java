/*
 * Input for IPersonFileBaseService.addOne, which turns it into a PersonFileEntity and saves it; it
 * carries no id or deleteMark.
 */
package net.weltato.base.pquestion.param;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class PersonFileAddParam {
    private String name;
    private String path;
    private Integer size;
    private String suffix;
    private Long userId;
    private Long appId;
}
