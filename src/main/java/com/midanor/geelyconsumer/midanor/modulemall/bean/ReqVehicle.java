/*
 * Gathers the parameters of a vehicle order request: SKU keys with quantities, the dealer code,
 * the home delivery choice, the payment type, and separate insurance and finance parameter maps.
 * Each accessor only reads or writes its field, and the coded int values are not validated.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.HashMap;

public class ReqVehicle implements Serializable {

    private String media;
    private String terminal;
    /**
     * Keys are Strings and counts are Integer objects. Looking up an absent key yields null, and
     * unboxing that null into an int throws NullPointerException.
     */
    private HashMap<String,Integer> skuAndQuantity;
    private int orderType; //订单类型 1实物订单 2购物车订单
    private boolean orderWay; //下单方式  true 立即下单 false 购物车下单
    private String dealerCode;//经销商编码
    /**
     * An unset deliverHome or paymentType stays 0, which is outside the listed codes.
     */
    private int deliverHome;// 是否经销商代交车到家 1是 2否
    private int paymentType; // 支付方式 1在线2货到付款
    /**
     * insurance maps names to Integer values and finance maps names to String values. VehicleItem
     * declares the same two map types, so these maps can be moved between the two beans without
     * conversion.
     */
    private HashMap<String,Integer> insurance; //保险param
    private HashMap<String,String> finance; //金融param


    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public HashMap<String, Integer> getSkuAndQuantity() {
        return skuAndQuantity;
    }

    public void setSkuAndQuantity(HashMap<String, Integer> skuAndQuantity) {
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

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public int getDeliverHome() {
        return deliverHome;
    }

    public void setDeliverHome(int deliverHome) {
        this.deliverHome = deliverHome;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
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
