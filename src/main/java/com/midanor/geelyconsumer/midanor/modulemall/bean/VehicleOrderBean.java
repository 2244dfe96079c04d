/*
 * Describes a whole vehicle order: its list of VehicleItem entries, order-wide totals and point
 * balances as longs, a delivery time string, the offered coupons, and default invoice and address
 * objects from the user module. Each accessor reads or writes one field, so no total is computed
 * here from the items.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import com.midanor.geelyconsumer.midanor.moduleuser.bean.CouponInfoDtos;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.DefaultInvoice;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.UserAddressInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the nested lists and objects, so CouponInfoDtos,
 * DefaultInvoice and UserAddressInfo must be Serializable whenever they are present.
 */
public class VehicleOrderBean implements Serializable{

    private List<VehicleItem> vehicle;

    /**
     * Unset totals and point counts read 0, which cannot be told apart from a real zero.
     */
    private long totalFee;
    private long userPoint;
    private long canUsePoint;
    /**
     * This shipFee is a long, whereas each OrderItems keeps its own shipFee as a String, so
     * combining the two needs a parse.
     */
    private long shipFee;
    private long sum;
    private long cardPoint;
    private long waitFee;

    public long getWaitFee() {
        return waitFee;
    }

    public void setWaitFee(long waitFee) {
        this.waitFee = waitFee;
    }

    private String deliveryTime;

    private List<CouponInfoDtos>  couponInfoDtos;

    private DefaultInvoice defaultInvoice;
    private UserAddressInfo defaultAddress;



    public DefaultInvoice getDefaultInvoice() {
        return defaultInvoice;
    }

    public void setDefaultInvoice(DefaultInvoice defaultInvoice) {
        this.defaultInvoice = defaultInvoice;
    }

    public List<CouponInfoDtos> getCouponInfoDtos() {
        return couponInfoDtos;
    }

    public void setCouponInfoDtos(List<CouponInfoDtos> couponInfoDtos) {
        this.couponInfoDtos = couponInfoDtos;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until set.
     */
    public List<VehicleItem> getVehicle() {
        return vehicle;
    }

    public void setVehicle(List<VehicleItem> vehicle) {
        this.vehicle = vehicle;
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

    public long getCanUsePoint() {
        return canUsePoint;
    }

    public void setCanUsePoint(long canUsePoint) {
        this.canUsePoint = canUsePoint;
    }

    public long getShipFee() {
        return shipFee;
    }

    public void setShipFee(long shipFee) {
        this.shipFee = shipFee;
    }

    public long getSum() {
        return sum;
    }

    public void setSum(long sum) {
        this.sum = sum;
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
