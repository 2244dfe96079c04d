/*
 * Holds a dealer code and a dealer name as two strings in a serializable bean; both start null and
 * are stored exactly as passed to the setters.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class CartVehicleItem implements Serializable {
    private String dealerCode;
    private String dealerName;

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

}
