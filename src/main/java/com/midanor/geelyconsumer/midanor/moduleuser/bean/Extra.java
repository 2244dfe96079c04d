/*
 * Carries extra order details as plain strings: a dealer code, insurance and finance data held as
 * JSON text, a payment type and a delivery flag. Fields start as null and setters store values
 * without checking or parsing them.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class Extra implements Serializable {
    private String dealerCode;
    /**
     * Raw JSON text; parsing and validation are left to whoever reads it.
     */
    private String insuranceJson;
    private String financeJson;
    private String paymentType;
    /**
     * String, not boolean, so callers must agree on the text values they compare against.
     */
    private String deliverHome;

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getInsuranceJson() {
        return insuranceJson;
    }

    public void setInsuranceJson(String insuranceJson) {
        this.insuranceJson = insuranceJson;
    }

    public String getFinanceJson() {
        return financeJson;
    }

    public void setFinanceJson(String financeJson) {
        this.financeJson = financeJson;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getDeliverHome() {
        return deliverHome;
    }

    public void setDeliverHome(String deliverHome) {
        this.deliverHome = deliverHome;
    }
}
