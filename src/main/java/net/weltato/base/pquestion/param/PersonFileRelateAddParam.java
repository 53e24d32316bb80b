/*
 * Input for IPersonFileRelateBaseService.addOne; the all-args constructor takes questionId,
 * optionId, typeCode, fileId, userId and appId in that order.
 */
package net.weltato.base.pquestion.param;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class PersonFileRelateAddParam {
    private Long questionId;
    private Long optionId;
    private String typeCode;
    private Long fileId;
    private Long userId;
    private Long appId;
}
