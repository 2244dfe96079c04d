/*
 * Holds invoice details for one order: invoice type and title, owner name, mobile and id, and tax
 * number. Accessors read and write fields directly with no checks.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class OrderInvoiceDto implements Serializable {
    private String orderId;
    /**
     * An int here, while BillBean, DefaultInvoice and ReqBillBean hold invoiceType as a String, so
     * moving values between them needs a conversion.
     */
    private int invoiceType;
    private String invoiceTitle;
    private String ownerName;
    /**
     * A string, so formatting such as leading zeros is kept as given.
     */
    private String ownerMobile;
    private String orgTaxNo;
    /**
     * Like orderId, a string that nothing here checks.
     */
    private String ownerId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getOrgTaxNo() {
        return orgTaxNo;
    }

    public void setOrgTaxNo(String orgTaxNo) {
        this.orgTaxNo = orgTaxNo;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
