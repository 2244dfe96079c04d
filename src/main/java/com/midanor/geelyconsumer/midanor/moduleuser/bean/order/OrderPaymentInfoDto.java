/*
 * Pairs a payMethod with its fee, both Strings kept exactly as set. The fee must be parsed before
 * any sum across payments.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;

public class OrderPaymentInfoDto implements Serializable {
    private String payMethod;
    private String fee;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

}
