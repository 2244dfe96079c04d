/*
 * Holds express code, name and number as strings. It has the same three fields as
 * AftermarketTrackDto but is a separate type, so one cannot be passed where the other is expected
 * without copying fields.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class OrderTrack implements Serializable {
    private String expressCode;
    private String expressName;
    private String expressNumber;

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

}
