/*
 * Describes a coupon option with code, fee and name, plus canUse and check flags, in a
 * serializable bean with direct accessors.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class CouponInfoDtos implements Serializable {
    private String couponCode;
    private String fee;
    private String name;
    /**
     * Both flags are primitive and false by default; nothing stops check from being true while
     * canUse is false.
     */
    private boolean canUse;
    private boolean check;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
