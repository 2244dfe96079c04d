/*
 * Groups an order id with nested delivery and invoice beans, a promo name and a total. The nested
 * OrderDeliveryDto and OrderInvoiceDto are held by reference, so changes made to them after
 * setting show through the getters.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class EquipBean implements Serializable {
    private String orderId;
    private OrderDeliveryDto orderDeliveryDto;
    private OrderInvoiceDto orderInvoiceDto;
    private String promoName;
    /**
     * A double, unlike the string fees in sibling beans; it defaults to 0.0 and, being binary
     * floating point, may not hold decimal amounts exactly.
     */
    private double totalFee;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderDeliveryDto getOrderDeliveryDto() {
        return orderDeliveryDto;
    }

    public void setOrderDeliveryDto(OrderDeliveryDto orderDeliveryDto) {
        this.orderDeliveryDto = orderDeliveryDto;
    }

    public OrderInvoiceDto getOrderInvoiceDto() {
        return orderInvoiceDto;
    }

    public void setOrderInvoiceDto(OrderInvoiceDto orderInvoiceDto) {
        this.orderInvoiceDto = orderInvoiceDto;
    }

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

}
