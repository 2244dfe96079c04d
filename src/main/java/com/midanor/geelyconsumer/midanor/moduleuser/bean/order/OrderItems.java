/*
 * Represents one line of an order: id, name, image, quantity, original and final fee, type, a list
 * of AttributeMap entries, an after-market id and status, and a deposit fee. Every scalar,
 * including quantity and each amount, is a String stored exactly as set. OrderDetailRoot lists
 * these, and EvaluateOrderDetailsInfo pairs one with its assessments.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderItems implements Serializable {
    private String id;
    private String itemName;
    private String itemImage;
    /**
     * A String rather than a number, so computing quantity times fee needs both parsed, and a null
     * or non-numeric value makes that parse fail.
     */
    private String quantity;
    private String originFee;
    private String fee;
    private String type;
    /**
     * Each element wraps its own map, so finding one attribute means walking the list and checking
     * each map, which may itself be null.
     */
    private List<AttributeMap> attributeMap;
    private String orderAftermarketId;
    private String aftermarketStatus;
    private String depositFee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getOriginFee() {
        return originFee;
    }

    public void setOriginFee(String originFee) {
        this.originFee = originFee;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<AttributeMap> getAttributeMap() {
        return attributeMap;
    }

    public void setAttributeMap(List<AttributeMap> attributeMap) {
        this.attributeMap = attributeMap;
    }

    public String getOrderAftermarketId() {
        return orderAftermarketId;
    }

    public void setOrderAftermarketId(String orderAftermarketId) {
        this.orderAftermarketId = orderAftermarketId;
    }

    public String getAftermarketStatus() {
        return aftermarketStatus;
    }

    public void setAftermarketStatus(String aftermarketStatus) {
        this.aftermarketStatus = aftermarketStatus;
    }

    public String getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(String depositFee) {
        this.depositFee = depositFee;
    }

}
