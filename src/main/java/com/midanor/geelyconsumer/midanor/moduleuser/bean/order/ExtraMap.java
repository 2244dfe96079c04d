/*
 * Carries four order extras, couponCode, actualPoint, payMachine and pointDiscountMoney, all as
 * String. Each starts null and changes only through its setter; getters hand back the last value
 * set, unparsed, so a caller needing a number from actualPoint or pointDiscountMoney must parse it
 * itself.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;

public class ExtraMap implements Serializable {

    private String couponCode;
    private String actualPoint;
    private String payMachine;
    private String pointDiscountMoney;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getActualPoint() {
        return actualPoint;
    }

    public void setActualPoint(String actualPoint) {
        this.actualPoint = actualPoint;
    }

    public String getPayMachine() {
        return payMachine;
    }

    public void setPayMachine(String payMachine) {
        this.payMachine = payMachine;
    }

    public String getPointDiscountMoney() {
        return pointDiscountMoney;
    }

    public void setPointDiscountMoney(String pointDiscountMoney) {
        this.pointDiscountMoney = pointDiscountMoney;
    }
}
