/*
 * Pairs a coupon code with a fee, both kept as strings in a serializable bean with direct getters
 * and setters and no checks.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class Card implements Serializable {
    private String couponCode;
    private String fee;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

}
