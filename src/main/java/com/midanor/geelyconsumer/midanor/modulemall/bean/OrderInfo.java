/*
 * Groups the fields of one order: a sales advisor id, a VIN string, payment and order type codes,
 * an invoice object, a SKU-to-quantity map and a boolean orderWay. The class is Serializable, so
 * the invoice object and the map are serialized with it.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import com.midanor.geelyconsumer.midanor.moduleuser.bean.OrderInvoiceDto;

import java.io.Serializable;
import java.util.HashMap;

public class OrderInfo implements Serializable {
    private long salesAdvisorId;
    private String vinCode;
    private int paymentType;
    private OrderInvoiceDto orderInvoiceDto;
    /**
     * Keys are Long, so a lookup must use a long: with 5L stored, get(5) autoboxes to Integer and
     * returns null, while get(5L) finds the entry.
     */
    private HashMap<Long, Integer> skuAndQuantity;
    private int orderType;
    private boolean orderWay;

    public long getSalesAdvisorId() {
        return salesAdvisorId;
    }

    public void setSalesAdvisorId(long salesAdvisorId) {
        this.salesAdvisorId = salesAdvisorId;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public OrderInvoiceDto getOrderInvoiceDto() {
        return orderInvoiceDto;
    }

    public void setOrderInvoiceDto(OrderInvoiceDto orderInvoiceDto) {
        this.orderInvoiceDto = orderInvoiceDto;
    }

    /**
     * Returns the stored map itself, so edits made through the returned reference also change this
     * object's content.
     */
    public HashMap<Long, Integer> getSkuAndQuantity() {
        return skuAndQuantity;
    }

    public void setSkuAndQuantity(HashMap<Long, Integer> skuAndQuantity) {
        this.skuAndQuantity = skuAndQuantity;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean isOrderWay() {
        return orderWay;
    }

    public void setOrderWay(boolean orderWay) {
        this.orderWay = orderWay;
    }
}
