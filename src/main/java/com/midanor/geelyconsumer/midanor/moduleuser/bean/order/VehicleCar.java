/*
 * Describes the dealer, sales advisor, payment and financing side of one vehicle order, linked to
 * that order by orderId. Most fields are plain Strings; insurance maps String keys to Integer
 * values and finance maps String keys to String values. Accessors store and return references
 * directly, so maps handed in or out stay shared with this object, and every field is null until
 * its setter runs.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;
import java.util.HashMap;

public class VehicleCar implements Serializable {

    private String id;
    /**
     * orderId links this record to its order; id is this record's own identifier.
     */
    private String orderId;
    /**
     * dealerId and dealerCode are separate values, and nothing here keeps them consistent with
     * each other or with the other dealer fields.
     */
    private String dealerId;
    private String dealerCode;
    private String dealerName;
    private String dealerPhone;
    private String dealerAddress;
    /**
     * Sales advisor fields are independent of the dealer fields; a new advisor can be set without
     * touching the dealer.
     */
    private String salesAdvisorId;
    private String salesAdvisorName;
    private String salesAdvisorPhone;
    /**
     * depositType, balanceType and paymentType are free text; no allowed set of values is checked
     * here.
     */
    private String depositType;
    private String balanceType;
    private String paymentType;
    /**
     * amountPaid and amountNotPaid are separate strings; nothing recomputes one from the other, so
     * updating one leaves the other unchanged.
     */
    private String amountPaid;
    private String amountNotPaid;
    private String depositSn;
    /**
     * depositSn and balanceSn sit alongside their matching type fields but are set independently
     * of them.
     */
    private String balanceSn;
    private String depositFee;
    private String deliverHome;
    private String financeItemId;
    /**
     * Values are boxed Integer, so get on a missing key yields null, and unboxing that into an int
     * throws NullPointerException.
     */
    private HashMap<String, Integer> insurance;
    private String acceptedTime;
    private String updateTime;
    private String entranceType;
    /**
     * Unlike insurance, values here are Strings; financeItemId is a separate field and is not
     * looked up in this map.
     */
    private HashMap<String, String> finance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerPhone() {
        return dealerPhone;
    }

    public void setDealerPhone(String dealerPhone) {
        this.dealerPhone = dealerPhone;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public String getSalesAdvisorId() {
        return salesAdvisorId;
    }

    public void setSalesAdvisorId(String salesAdvisorId) {
        this.salesAdvisorId = salesAdvisorId;
    }

    public String getSalesAdvisorName() {
        return salesAdvisorName;
    }

    public void setSalesAdvisorName(String salesAdvisorName) {
        this.salesAdvisorName = salesAdvisorName;
    }

    public String getSalesAdvisorPhone() {
        return salesAdvisorPhone;
    }

    public void setSalesAdvisorPhone(String salesAdvisorPhone) {
        this.salesAdvisorPhone = salesAdvisorPhone;
    }

    public String getDepositType() {
        return depositType;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getAmountNotPaid() {
        return amountNotPaid;
    }

    public void setAmountNotPaid(String amountNotPaid) {
        this.amountNotPaid = amountNotPaid;
    }

    public String getDepositSn() {
        return depositSn;
    }

    public void setDepositSn(String depositSn) {
        this.depositSn = depositSn;
    }

    public String getBalanceSn() {
        return balanceSn;
    }

    public void setBalanceSn(String balanceSn) {
        this.balanceSn = balanceSn;
    }

    public String getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(String depositFee) {
        this.depositFee = depositFee;
    }

    public String getDeliverHome() {
        return deliverHome;
    }

    public void setDeliverHome(String deliverHome) {
        this.deliverHome = deliverHome;
    }

    public String getFinanceItemId() {
        return financeItemId;
    }

    public void setFinanceItemId(String financeItemId) {
        this.financeItemId = financeItemId;
    }

    /**
     * Returns the stored map itself, not a copy: putting into it changes this object's insurance
     * data.
     */
    public HashMap<String, Integer> getInsurance() {
        return insurance;
    }

    public void setInsurance(HashMap<String, Integer> insurance) {
        this.insurance = insurance;
    }

    public HashMap<String, String> getFinance() {
        return finance;
    }

    /**
     * Keeps the caller's map reference, so later changes the caller makes to that map show up
     * here.
     */
    public void setFinance(HashMap<String, String> finance) {
        this.finance = finance;
    }

    public String getAcceptedTime() {
        return acceptedTime;
    }

    public void setAcceptedTime(String acceptedTime) {
        this.acceptedTime = acceptedTime;
    }

    public String getEntranceType() {
        return entranceType;
    }

    public void setEntranceType(String entranceType) {
        this.entranceType = entranceType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
