/*
 * Wraps one String-to-String map. OrderItems keeps a list of these, so an item's attributes arrive
 * as several maps rather than a single one.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;
import java.util.Map;

public class AttributeMap implements Serializable {
    private Map<String, String> attributeMap;

    public Map<String, String> getAttributeMap() {
        return attributeMap;
    }

    public void setAttributeMap(Map<String, String> attributeMap) {
        this.attributeMap = attributeMap;
    }

}
