/*
 * Collects what is sent for one cart or order line: skuId and quantity, a dealerCode, an orderWay
 * flag, a paymentType, and two option maps for finance and insurance. Every value is kept exactly
 * as set, and the maps are stored by reference, so editing a map after setting it also changes
 * this bean.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.HashMap;

public class VehicleCartsBean implements Serializable {
    /**
     * A primitive long; unset reads as 0.
     */
    private long skuId;
    private int quantity;
    private String dealerCode;
    /**
     * Being a boolean, it can express only two choices, and an unset value reads as false.
     */
    private boolean orderWay;
    private int paymentType;
    /**
     * Declared as HashMap rather than Map, so callers must pass a HashMap. finance maps String to
     * String, while insurance maps String to Integer.
     */
    private HashMap<String, String> finance;
    /**
     * Values are boxed Integers, so reading a missing or null entry into an int throws
     * NullPointerException on unboxing.
     */
    private HashMap<String, Integer> insurance;

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public boolean isOrderWay() {
        return orderWay;
    }

    public void setOrderWay(boolean orderWay) {
        this.orderWay = orderWay;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public HashMap<String, String> getFinance() {
        return finance;
    }

    public void setFinance(HashMap<String, String> finance) {
        this.finance = finance;
    }

    public HashMap<String, Integer> getInsurance() {
        return insurance;
    }

    public void setInsurance(HashMap<String, Integer> insurance) {
        this.insurance = insurance;
    }

}
