/*
 * Wraps one untyped object, fixed at construction. Readers must cast what getDataObj returns.
 */
package com.midanor.geelyconsumer.common.geely.event;

public class MarkEvent {

    private Object dataObj;

    public MarkEvent(Object dataObj) {
        this.dataObj = dataObj;
    }

    public Object getDataObj() {
        return dataObj;
    }
}
