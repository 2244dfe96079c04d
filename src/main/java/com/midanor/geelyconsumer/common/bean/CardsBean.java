package com.midanor.geelyconsumer.common.bean;

import java.io.Serializable;

/**
 * One coupon of a member: amounts in cents, times as epoch milliseconds.
 */
public class CardsBean implements Serializable {

    private String condition;
    private String conditionFee;
    private String conditionQuantity;
    private String couponCnt;
    private String couponCode;
    private String description;
    private String fee;
    private String finishTime;
    private String name;
    private String id;

    public String getCondition() {
        return condition;
    }

    public String getConditionFee() {
        return conditionFee;
    }

    public String getConditionQuantity() {
        return conditionQuantity;
    }

    public String getCouponCnt() {
        return couponCnt;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDescription() {
        return description;
    }

    public String getFee() {
        return fee;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
