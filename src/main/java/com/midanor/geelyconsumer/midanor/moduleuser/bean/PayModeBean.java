/*
 * Describes one selectable payment option: a display type name, a pay type string and a check
 * flag, set through the full constructor or through setters.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class PayModeBean implements Serializable {
    /**
     * Leaves both strings null and check false, so the setters must fill them in.
     */
    public PayModeBean() {
    }

    public PayModeBean(String typeName, boolean check, String payType) {
        this.typeName = typeName;
        this.check = check;
        this.payType = payType;
    }

    private String typeName;
    private boolean check;
    private String payType;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

}
