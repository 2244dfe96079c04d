/*
 * Holds the figures of one order for display or submission: fees, points, a sum, a delivery time,
 * a default address and invoice, coupons, and the equipment and vehicle lists. Every value is set
 * and read on its own through setters and getters. No method derives one figure from another, such
 * as totalFee from shipFee or canUsePoint from userPoint. Object and list fields stay null until
 * set, and long amounts default to 0.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleItem;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {
    private long shipFee;
    /**
     * Null until set, so readers must handle a missing address.
     */
    private UserAddressInfo defaultAddress;
    private long totalFee;
    private long userPoint;

    /**
     * Kept apart from userPoint, and nothing here keeps it below userPoint.
     */
    public long getCanUsePoint() {
        return canUsePoint;
    }

    public void setCanUsePoint(long canUsePoint) {
        this.canUsePoint = canUsePoint;
    }

    private long canUsePoint;

    public long getShipFee() {
        return shipFee;
    }

    public void setShipFee(long shipFee) {
        this.shipFee = shipFee;
    }

    /**
     * Stored as given; it is not computed from the fees or the item lists.
     */
    public long getSum() {
        return sum;
    }

    public void setSum(long sum) {
        this.sum = sum;
    }

    private long sum;

    private long cardPoint;
    private String deliveryTime;
    /**
     * Independent long with no relation to totalFee enforced here.
     */
    private long waitFee;

    /**
     * The getter returns this list reference itself, so adding to it changes this order.
     */
    private List<Equip> equip;
    /**
     * Item type comes from the mall module's bean package.
     */
    private List<VehicleItem> vehicle;

    public long getWaitFee() {
        return waitFee;
    }

    public void setWaitFee(long waitFee) {
        this.waitFee = waitFee;
    }

    private DefaultInvoice defaultInvoice;

    public DefaultInvoice getDefaultInvoice() {
        return defaultInvoice;
    }

    public void setDefaultInvoice(DefaultInvoice defaultInvoice) {
        this.defaultInvoice = defaultInvoice;
    }

    private List<CouponInfoDtos> couponInfoDtos;

    public List<CouponInfoDtos> getCouponInfoDtos() {
        return couponInfoDtos;
    }

    public void setCouponInfoDtos(List<CouponInfoDtos> couponInfoDtos) {
        this.couponInfoDtos = couponInfoDtos;
    }

    public List<Equip> getEquip() {
        return equip;
    }

    public List<VehicleItem> getVehicle() {
        return vehicle;
    }

    public void setVehicle(List<VehicleItem> vehicle) {
        this.vehicle = vehicle;
    }

    public void setEquip(List<Equip> equip) {
        this.equip = equip;
    }

    public UserAddressInfo getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(UserAddressInfo defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(long totalFee) {
        this.totalFee = totalFee;
    }

    public long getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(long userPoint) {
        this.userPoint = userPoint;
    }

    public long getCardPoint() {
        return cardPoint;
    }

    public void setCardPoint(long cardPoint) {
        this.cardPoint = cardPoint;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
