/*
 * Holds a payment request: an open id, a pay machine code, a pay method and the list of order ids
 * to pay, with direct accessors.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.List;

public class PayBean implements Serializable {
    private String openId;
    /**
     * An int defaulting to 0, while payMethod is a string; this class assigns no meaning to either
     * value.
     */
    private int payMachine;
    private String payMethod;
    private List<String> orderIds;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getPayMachine() {
        return payMachine;
    }

    public void setPayMachine(int payMachine) {
        this.payMachine = payMachine;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public List<String> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

}
