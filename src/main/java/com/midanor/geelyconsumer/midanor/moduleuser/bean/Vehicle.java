/*
 * Holds a vehicle order's id, its invoice data and its promo and total figures, all set and read
 * through plain accessors. Fields start as null or 0, and no value is checked or derived.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class Vehicle implements Serializable {
    /**
     * Null until set; nothing checks its format.
     */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderInvoiceDto getOrderInvoiceDto() {
        return orderInvoiceDto;
    }

    public void setOrderInvoiceDto(OrderInvoiceDto orderInvoiceDto) {
        this.orderInvoiceDto = orderInvoiceDto;
    }

    /**
     * Null until set, so readers must handle a missing invoice.
     */
    private OrderInvoiceDto orderInvoiceDto;

    private String promoName;
    private int totalPoint;
    /**
     * Double, like ReqOrderInfo.totalFee, and kept separate from that field.
     */
    private double totalFee;

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

}
