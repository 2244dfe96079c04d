/*
 * Serializable holder that pairs a handler name with a JsonData params value, mirroring the two
 * keys dispatchTask reads from the raw JSON.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.bean;

import java.io.Serializable;

public class JsData implements Serializable {
    private String handlerName;
    private JsonData params;

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public JsonData getParams() {
        return params;
    }

    public void setParams(JsonData params) {
        this.params = params;
    }
}
