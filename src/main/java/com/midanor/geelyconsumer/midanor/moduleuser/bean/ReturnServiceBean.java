/*
 * Holds one after-sale return case as a mutable serializable bean for a caller to fill and read.
 * It groups the order track, one order item, the aftermarket record, audit and express lists,
 * buyer and seller timing, the refund fee, payment info and an online-refund flag. Each field is
 * set and read on its own. No method links them, so a caller must keep the item, payment info and
 * refund amount consistent. Object and list fields stay null until set.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.ExpressInfos;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.OrderItems;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.OrderPaymentInfoDto;

import java.io.Serializable;
import java.util.List;

public class ReturnServiceBean implements Serializable {
    private OrderTrack orderTrack;
    /**
     * Holds a single OrderItems object, not a list.
     */
    private OrderItems orderItem;
    private OrderAftermarket orderAftermarket;
    /**
     * Getter returns the stored list itself, so changes affect this bean.
     */
    private List<OrderAudits> orderAudits;
    /**
     * Separate from expressInfos, which holds ExpressInfos items; nothing keeps the two lists in
     * sync.
     */
    private List<Expresses> expresses;
    private BuyerTime buyerTime;
    /**
     * Uses the same BuyerTime type as buyerTime but is set and read apart from it.
     */
    private BuyerTime sellerTime;
    private List<ExpressInfos> expressInfos;
    /**
     * A String, unlike the long fee fields in OrderDetail, so it must be parsed before any
     * arithmetic.
     */
    private String refundFee;
    private OrderPaymentInfoDto orderPaymentInfoDto;
    /**
     * Defaults to false until setOnlineRefund is called.
     */
    private boolean onlineRefund;

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public List<ExpressInfos> getExpressInfos() {
        return expressInfos;
    }

    public void setExpressInfos(List<ExpressInfos> expressInfos) {
        this.expressInfos = expressInfos;
    }

    public BuyerTime getSellerTime() {
        return sellerTime;
    }

    public void setSellerTime(BuyerTime sellerTime) {
        this.sellerTime = sellerTime;
    }

    public OrderTrack getOrderTrack() {
        return orderTrack;
    }

    public void setOrderTrack(OrderTrack orderTrack) {
        this.orderTrack = orderTrack;
    }

    public OrderItems getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItems orderItem) {
        this.orderItem = orderItem;
    }

    public OrderAftermarket getOrderAftermarket() {
        return orderAftermarket;
    }

    public void setOrderAftermarket(OrderAftermarket orderAftermarket) {
        this.orderAftermarket = orderAftermarket;
    }

    public List<OrderAudits> getOrderAudits() {
        return orderAudits;
    }

    public void setOrderAudits(List<OrderAudits> orderAudits) {
        this.orderAudits = orderAudits;
    }

    public List<Expresses> getExpresses() {
        return expresses;
    }

    public void setExpresses(List<Expresses> expresses) {
        this.expresses = expresses;
    }

    public BuyerTime getBuyerTime() {
        return buyerTime;
    }

    public void setBuyerTime(BuyerTime buyerTime) {
        this.buyerTime = buyerTime;
    }

    public OrderPaymentInfoDto getOrderPaymentInfoDto() {
        return orderPaymentInfoDto;
    }

    public void setOrderPaymentInfoDto(OrderPaymentInfoDto orderPaymentInfoDto) {
        this.orderPaymentInfoDto = orderPaymentInfoDto;
    }

    public boolean isOnlineRefund() {
        return onlineRefund;
    }

    public void setOnlineRefund(boolean onlineRefund) {
        this.onlineRefund = onlineRefund;
    }
}
