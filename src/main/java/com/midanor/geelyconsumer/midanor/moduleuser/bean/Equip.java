/*
 * Describes one ordered item: order id, name, image, quantity, original and current fee, and a
 * list of attribute maps. All accessors read and write fields directly, so values leave exactly as
 * they were set.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.List;

public class Equip implements Serializable {
    private String orderId;
    private String itemName;
    private String itemImage;
    /**
     * quantity, originFee and fee are all strings, so nothing here parses or compares them.
     */
    private String quantity;
    private String originFee;
    private String fee;
    /**
     * Refers to AttributeMap in the order subpackage by its full name; the list starts null and
     * the setter keeps the caller's list object rather than a copy.
     */
    private List<com.midanor.geelyconsumer.midanor.moduleuser.bean.order.AttributeMap> attributeMap;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public List<com.midanor.geelyconsumer.midanor.moduleuser.bean.order.AttributeMap> getAttributeMap() {
        return attributeMap;
    }

    public void setAttributeMap(List<com.midanor.geelyconsumer.midanor.moduleuser.bean.order.AttributeMap> attributeMap) {
        this.attributeMap = attributeMap;
    }

}
