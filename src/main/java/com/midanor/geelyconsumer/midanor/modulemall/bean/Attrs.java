/*
 * Serializable pair of strings, attrKey and attrVal, set and read through plain accessors; both
 * stay null until set.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * One attribute of a vehicle sku (key and value).
 */
public class Attrs implements Serializable {

    private String attrKey;
    private String attrVal;

    public String getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public String getAttrVal() {
        return attrVal;
    }

    public void setAttrVal(String attrVal) {
        this.attrVal = attrVal;
    }
}
