/*
 * Groups one order's Order, its list of OrderItems, the linked VehicleCar and a countdown in
 * milliseconds into one Serializable record.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.VehicleCar;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the list with its items.
 */
public class Data implements Serializable {

    private Order order;
    private List<OrderItems> orderItems;
    /** Milliseconds left to pay, counted down by the order lists. */
    private long time;
    /**
     * Java serialization of Data also writes this VehicleCar, order and each OrderItems entry.
     * Those types must be Serializable too, or writing fails at runtime.
     */
    private VehicleCar orderVehicle;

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public VehicleCar getOrderVehicle() {
        return orderVehicle;
    }

    public void setOrderVehicle(VehicleCar orderVehicle) {
        this.orderVehicle = orderVehicle;
    }
}
