/*
 * Pair of strings that names a sort property and a direction, the same two values that list takes
 * as sort and sortType.
 */
package net.weltato.base.pquestion.param;

import lombok.Data;

@Data
public class Sort {
    private String sort;
    private String sortType;
}
