/*
 * Holds an invoice header of four strings: id, title, invoice type and tax number. It has the same
 * fields as BillBean except the isDefault marker, yet the two are separate types with no
 * conversion between them here.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class DefaultInvoice implements Serializable {
    private String id;
    private String title;
    private String invoiceType;
    private String orgTaxNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getOrgTaxNo() {
        return orgTaxNo;
    }

    public void setOrgTaxNo(String orgTaxNo) {
        this.orgTaxNo = orgTaxNo;
    }

}
