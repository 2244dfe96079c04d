/*
 * Carries the dealer and sales advisor contact details of a vehicle order, together with its
 * deposit and balance payment data. Every value, amounts included, is a String. Each accessor only
 * reads or writes its field, so nothing here parses, checks or links the paid and unpaid amounts.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * Fields stay null until set. Java serialization writes only strings here, so no nested object
 * needs to be Serializable.
 */
public class OrderVehicle implements Serializable{
    private String dealerName;

    private String dealerPhone;

    private String dealerAddress;

    /**
     * The advisor id is a String, unlike the long ids in OrderItems, so comparing ids across the
     * two classes needs a conversion.
     */
    private String salesAdvisorId;

    private String salesAdvisorName;

    private String salesAdvisorPhone;

    //定金支付类型
    private String depositType;

    //尾款支付类型
    private String balanceType;

    //已支付金额
    private String amountPaid;

    //未支付金额
    private String amountNotPaid;

    //定金流水号
    private String depositSn;

    //尾款流水号
    private String balanceSn;

    //定金金额
    private String depositFee;

    //支付的尾款项id
    private String financeItemId;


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

    /**
     * Returns the stored text as is. Turning it into a number, for instance to set it against
     * amountNotPaid or depositFee, is left to the caller, who must also handle null.
     */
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

    /**
     * depositSn and balanceSn are independent fields, and setting one never touches the other.
     */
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

    public String getFinanceItemId() {
        return financeItemId;
    }

    public void setFinanceItemId(String financeItemId) {
        this.financeItemId = financeItemId;
    }
}
