/*
 * Collects the parameters of an order request for mall goods: a map of SKU keys to quantities for
 * buying at once, or a list of cart entry ids. Accessors only store and return values. Nothing
 * here ties orderWay to which of skuAndQuantity or cartIds is filled.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ReqCartBean implements Serializable{

    private String media;
    private String terminal;
    private String dealerCode;

    /**
     * If left unset, paymentType and orderType stay 0, which matches none of the codes listed
     * beside them, and orderWay stays false, the cart-order case.
     */
    private int paymentType; // 支付方式 1在线2货到付款
    private HashMap<String,Integer> skuAndQuantity; // 商品id和数量
    private List<Long> cartIds;  //购物车商品id集合
    private int orderType; //订单类型 1实物订单 2购物车订单
    private boolean orderWay; //下单方式  true 立即下单 false 购物车下单
    private long itemType; // 商品类型 1：汽车下定单 2：珠宝下订单 3:商城下订单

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

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns the live HashMap, so entries added through it go into this request. It is null until
     * setSkuAndQuantity is called.
     */
    public HashMap<String, Integer> getSkuAndQuantity() {
        return skuAndQuantity;
    }

    public void setSkuAndQuantity(HashMap<String, Integer> skuAndQuantity) {
        this.skuAndQuantity = skuAndQuantity;
    }

    public List<Long> getCartIds() {
        return cartIds;
    }

    public void setCartIds(List<Long> cartIds) {
        this.cartIds = cartIds;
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

    public long getItemType() {
        return itemType;
    }

    public void setItemType(long itemType) {
        this.itemType = itemType;
    }
}
