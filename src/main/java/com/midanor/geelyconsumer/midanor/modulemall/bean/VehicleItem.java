/*
 * Bundles one OrderItems with the vehicle order details attached to it: the dealer name, a home
 * delivery flag, insurance and finance maps, and a deposit held as text. Accessors store and
 * return references directly, so the nested OrderItems and maps are shared, not copied.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.HashMap;

public class VehicleItem implements Serializable{
    /**
     * Java serialization writes a non-null orderItem along with this object. deliverHome reads 0
     * when never set.
     */
    private OrderItems orderItem;
    private String dealerName;
    private int deliverHome;
    private HashMap<String,Integer> insurance;
    private HashMap<String,String> finance;
    private String deposit;

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public OrderItems getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItems orderItem) {
        this.orderItem = orderItem;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public int getDeliverHome() {
        return deliverHome;
    }

    public void setDeliverHome(int deliverHome) {
        this.deliverHome = deliverHome;
    }

    public HashMap<String, Integer> getInsurance() {
        return insurance;
    }

    public void setInsurance(HashMap<String, Integer> insurance) {
        this.insurance = insurance;
    }

    public HashMap<String, String> getFinance() {
        return finance;
    }

    public void setFinance(HashMap<String, String> finance) {
        this.finance = finance;
    }
}
