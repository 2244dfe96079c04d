/*
 * Bundles one vehicle order response: the order itself, its item list, the dealer and payment
 * record (VehicleCar), the milestone track, stage times, invoice, and several summary strings.
 * Getters and setters only store and return references, so a caller that changes a returned list
 * or object changes the data held here too. Any part may be null when it was never set.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;
import java.util.List;

public class RspVehicleData implements Serializable {

    private VehicleOrder order;
    /**
     * The list is held as given; if never set it stays null rather than empty, so check for null
     * before iterating.
     */
    private List<OrderItems> orderItems;
    /**
     * Named orderVehicle but typed VehicleCar; getOrderVehicle and setOrderVehicle keep that
     * pairing.
     */
    private VehicleCar orderVehicle;
    private OrderVehicleTrack orderVehicleTrack;
    private OrderProcessTime orderProcessTime;
    private OrderInvoice orderInvoice;
    private String expectedCar;
    /**
     * total, level, usedPoint and money are text like the rest, and no code here ties them to the
     * nested objects' values.
     */
    private String total;
    private String level;
    private String usedPoint;
    private String money;

    public VehicleOrder getOrder() {
        return order;
    }

    public void setOrder(VehicleOrder order) {
        this.order = order;
    }

    public List<OrderItems> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItems> orderItems) {
        this.orderItems = orderItems;
    }

    public VehicleCar getOrderVehicle() {
        return orderVehicle;
    }

    public void setOrderVehicle(VehicleCar orderVehicle) {
        this.orderVehicle = orderVehicle;
    }

    public OrderVehicleTrack getOrderVehicleTrack() {
        return orderVehicleTrack;
    }

    public void setOrderVehicleTrack(OrderVehicleTrack orderVehicleTrack) {
        this.orderVehicleTrack = orderVehicleTrack;
    }

    public OrderProcessTime getOrderProcessTime() {
        return orderProcessTime;
    }

    public void setOrderProcessTime(OrderProcessTime orderProcessTime) {
        this.orderProcessTime = orderProcessTime;
    }

    public OrderInvoice getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(OrderInvoice orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public String getExpectedCar() {
        return expectedCar;
    }

    public void setExpectedCar(String expectedCar) {
        this.expectedCar = expectedCar;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUsedPoint() {
        return usedPoint;
    }

    public void setUsedPoint(String usedPoint) {
        this.usedPoint = usedPoint;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
