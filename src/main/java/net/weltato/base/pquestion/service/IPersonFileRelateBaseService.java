/*
 * Saves one new question–file relation from the param and returns nothing.
 */
package net.weltato.base.pquestion.service;

import net.weltato.base.pquestion.param.PersonFileRelateAddParam;

public interface IPersonFileRelateBaseService {

    void addOne(PersonFileRelateAddParam param);
}
