/*
 * Groups three string identifiers, for an order, an order item and an aftermarket record, in a
 * serializable bean whose setters store values as given and whose getters return null until set.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class ApplyReturn implements Serializable {
    private String orderId;
    private String orderItemId;
    private String aftermarketId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getAftermarketId() {
        return aftermarketId;
    }

    public void setAftermarketId(String aftermarketId) {
        this.aftermarketId = aftermarketId;
    }

}
