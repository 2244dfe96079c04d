package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the list with its items.
 */
public class Data implements Serializable {

    private Order order;
    private List<OrderItems> orderItems;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<OrderItems> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItems> orderItems) {
        this.orderItems = orderItems;
    }
}
