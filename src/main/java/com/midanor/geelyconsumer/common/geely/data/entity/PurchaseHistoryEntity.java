/*
 * Holds one purchase record for a user as a plain bean. Each private field is read and written
 * only through its paired getter and setter, with no validation, parsing or defaults. Amounts,
 * price and status are kept as strings exactly as supplied, and only the purchase time is typed,
 * as a Date.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import java.util.Date;

/**
 * @desc 消费详情实体
 */
public class PurchaseHistoryEntity {

    private String user;

    /**
     * The setter stores the Date reference it is given without copying, so changing that Date
     * object later also changes what getPurchaseTime returns.
     */
    private Date purchaseTime;

    private String itemName;

    /**
     * Kept as text alongside price and currency. No arithmetic or format check happens here, so
     * callers must parse and validate these values themselves.
     */
    private String paymentAmout;

    private String itemType;

    private String paymentMethod;

    private String price;

    private String currency;

    private String itemDescription;

    private String paymentStatus;

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public Date getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(Date purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentAmout() {
        return paymentAmout;
    }

    public void setPaymentAmout(String paymentAmout) {
        this.paymentAmout = paymentAmout;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
