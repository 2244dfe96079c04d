/*
 * Holds two parallel lists of strings, code and name, as a serializable value; nothing here checks
 * that the two lists have the same length.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.List;

public class AddressCallBack implements Serializable {
    private List<String> code;
    private List<String> name;

    public List<String> getCode() {
        return code;
    }

    public void setCode(List<String> code) {
        this.code = code;
    }

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

}
