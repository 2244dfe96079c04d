/*
 * Serializable wrapper around one map from String key to String value; the whole map is read or
 * replaced through its getter and setter.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * The attribute values of an ordered item.
 */
public class AttributeMap implements Serializable {

    private Map<String, String> attributeMap;

    public Map<String, String> getAttributeMap() {
        return attributeMap;
    }

    public void setAttributeMap(Map<String, String> attributeMap) {
        this.attributeMap = attributeMap;
    }
}
