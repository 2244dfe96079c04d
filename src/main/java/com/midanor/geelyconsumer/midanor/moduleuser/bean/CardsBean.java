/*
 * Describes one coupon entry with a name, count, description, finish time, fee and a condition
 * with its own fee and quantity, plus a coupon code and a selection flag. Every value except the
 * flag is a string and is stored unchecked.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class CardsBean implements Serializable {
    private String name;
    /**
     * A count held as a String, so it is not parsed or range-checked here.
     */
    private String couponCnt;
    private String description;
    private String finishTime;
    private String fee;
    /**
     * Condition, conditionFee and conditionQuantity are all strings; this class does not relate
     * them to each other or to fee.
     */
    private String condition;
    private String conditionFee;
    private String conditionQuantity;
    private String couponCode;
    /**
     * Primitive flag defaulting to false; it is the only non-String field and is read through
     * isCheck.
     */
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCouponCnt() {
        return couponCnt;
    }

    public void setCouponCnt(String couponCnt) {
        this.couponCnt = couponCnt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getConditionFee() {
        return conditionFee;
    }

    public void setConditionFee(String conditionFee) {
        this.conditionFee = conditionFee;
    }

    public String getConditionQuantity() {
        return conditionQuantity;
    }

    public void setConditionQuantity(String conditionQuantity) {
        this.conditionQuantity = conditionQuantity;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
