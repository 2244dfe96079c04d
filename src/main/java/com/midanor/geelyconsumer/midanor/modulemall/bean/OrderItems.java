/*
 * Holds one line item of an order as a plain mutable bean: ids for the order, category, purchaser,
 * supplier, item and SKU, the SKU price and quantity, fees, binding counts, installation and
 * comment flags, and nested attribute and extra data. Every accessor reads or writes one field
 * directly, with no checks and no derived values. Each value is whatever the last setter or
 * deserializer left there. Unset long fields read as 0, booleans as false and references as null,
 * so callers must tell a real zero from a missing value themselves.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also walks attributeMap and extraMap, so the AttributeMap and
 * ExtraMap objects held there must themselves be Serializable when they are non-null. VehicleItem
 * holds an OrderItems, so serializing a VehicleItem also serializes this object.
 */
public class OrderItems implements Serializable{
    private long id;
    private String orderId;
    private long categoryId;
    private long purchaserId;
    private long supplierId;
    private long itemId;
    private String itemCode;
    private String itemName;
    private String itemImage;
    private long skuId;
    private String skuCode;
    private long skuPrice;
    /**
     * quantity, skuPrice, fee and originFee are each set on their own and no product is stored or
     * computed here, so nothing keeps fee equal to skuPrice times quantity.
     */
    private long quantity;
    private List<AttributeMap> attributeMap;
    private ExtraMap extraMap;
    private long fee;
    /**
     * The field is named isMaster, but by JavaBeans rules the accessors isMaster() and setMaster()
     * give the property name master. A mapper that reads fields and one that reads accessors
     * therefore expect different keys, so keep the field and accessor names in step when renaming.
     */
    private boolean isMaster;
    private long skuOriginPrice;
    private long originFee;
    /**
     * shipFee and discount are kept as text, while fee and originFee are longs. Any sum across
     * them needs parsing first, and the caller must handle a null or non-numeric string.
     */
    private String shipFee;
    private String discount;
    /**
     * The remaining and total binding counts are independent fields, and nothing here checks that
     * the remaining count stays at or below the total.
     */
    private long bindRemainQuantity;
    private long bindTotalQuantity;
    private boolean needInstalled;
    private long status;
    private boolean hasInstallation;
    private boolean hasComment;
    private long updatedAt;
    private String orderAftermarketId;

    public String getOrderAftermarketId() {
        return orderAftermarketId;
    }

    public void setOrderAftermarketId(String orderAftermarketId) {
        this.orderAftermarketId = orderAftermarketId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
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

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public long getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(long skuPrice) {
        this.skuPrice = skuPrice;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean and in any
     * other holder of the same list. It is null until set.
     */
    public List<AttributeMap> getAttributeMap() {
        return attributeMap;
    }

    public void setAttributeMap(List<AttributeMap> attributeMap) {
        this.attributeMap = attributeMap;
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(long purchaserId) {
        this.purchaserId = purchaserId;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public long getSkuOriginPrice() {
        return skuOriginPrice;
    }

    public void setSkuOriginPrice(long skuOriginPrice) {
        this.skuOriginPrice = skuOriginPrice;
    }

    public long getOriginFee() {
        return originFee;
    }

    public void setOriginFee(long originFee) {
        this.originFee = originFee;
    }

    public String getShipFee() {
        return shipFee;
    }

    public void setShipFee(String shipFee) {
        this.shipFee = shipFee;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public long getBindRemainQuantity() {
        return bindRemainQuantity;
    }

    public void setBindRemainQuantity(long bindRemainQuantity) {
        this.bindRemainQuantity = bindRemainQuantity;
    }

    public long getBindTotalQuantity() {
        return bindTotalQuantity;
    }

    public void setBindTotalQuantity(long bindTotalQuantity) {
        this.bindTotalQuantity = bindTotalQuantity;
    }

    public boolean isNeedInstalled() {
        return needInstalled;
    }

    public void setNeedInstalled(boolean needInstalled) {
        this.needInstalled = needInstalled;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public boolean isHasInstallation() {
        return hasInstallation;
    }

    public void setHasInstallation(boolean hasInstallation) {
        this.hasInstallation = hasInstallation;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ExtraMap getExtraMap() {
        return extraMap;
    }

    public void setExtraMap(ExtraMap extraMap) {
        this.extraMap = extraMap;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
