/*
 * Models one order as a flat Serializable record: purchaser, supplier and shop identity, status
 * and type codes, fee amounts, quantities, boolean progress flags, nested ExtraMap data and
 * timestamps. Every getter and setter stores or returns its field as is, so no amount is derived
 * or checked against another here. Each numeric and boolean field is primitive, so a value that
 * was never set reads as 0 or false.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

public class Order implements Serializable {
    /**
     * Identifiers mix types: id, parentId and the organization ids are strings, outerId and
     * purchaserId are long, and supplierId and shopId are int, so matching ids across these fields
     * or other objects needs an explicit conversion.
     */
    private String id;
    private String parentId;
    private long outerId;
    private long purchaserId;
    private String purchaserName;
    private String purchaserOrganizationId;
    private String purchaserOrganizationName;
    private String purchaserZoneCode;
    private String purchaserMobile;
    private int supplierId;
    private String supplierName;
    private String supplierOrganizationId;
    private String supplierOrganizationName;
    private String finalStatementNo;
    private String finalStatementId;
    private int shopId;
    private String shopName;
    /**
     * status and orderType are bare int codes; the setters accept any int, and an unset order
     * reports 0 for both.
     */
    private int status;
    private int orderType;

    /**
     * fee is stored as given, not computed from originFee, shipFee and discount here, so changing
     * any of those leaves fee unchanged.
     */
    private long originFee;
    private long shipFee;
    private long discount;
    private long fee;
    /**
     * quantity is an int while waitReissueQuantity is a long, so comparing or subtracting them
     * widens quantity to long, and storing the result back in an int needs a cast that can
     * truncate.
     */
    private int quantity;
    private long waitReissueQuantity;
    /**
     * Each has flag defaults to false, so a missing value cannot be told apart from an explicit
     * false.
     */
    private boolean hasAcceptance;
    private boolean hasDeliver;
    private boolean hasComment;
    private boolean hasSupplierComment;
    private boolean hasSettle;
    private boolean hasRecord;
    private boolean hasReplaceConfirm;
    /**
     * The accessors are isNeedReissue() and setNeedReissue(), so accessor-based tools see a
     * property named needReissue while field-based mappers see isNeedReissue.
     */
    private boolean isNeedReissue;
    /**
     * Despite the is prefix this is a String, not a boolean, so a test needs equals on its content
     * rather than a truth check.
     */
    private String isSplit;

    /**
     * ExtraMap is Serializable, so it is written along with the order; it stays null until set, so
     * callers must check it before reading its points.
     */
    private ExtraMap extraMap;
    /**
     * acceptedAt is a String while createdAt and updatedAt are long, so comparing the acceptance
     * time with the other two needs a parse step.
     */
    private String acceptedAt;
    /**
     * Primitive longs, so an unset timestamp reads as 0.
     */
    private long createdAt;
    private long updatedAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public long getOuterId() {
        return outerId;
    }

    public void setOuterId(long outerId) {
        this.outerId = outerId;
    }

    public long getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(long purchaserId) {
        this.purchaserId = purchaserId;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public String getPurchaserOrganizationId() {
        return purchaserOrganizationId;
    }

    public void setPurchaserOrganizationId(String purchaserOrganizationId) {
        this.purchaserOrganizationId = purchaserOrganizationId;
    }

    public String getPurchaserOrganizationName() {
        return purchaserOrganizationName;
    }

    public void setPurchaserOrganizationName(String purchaserOrganizationName) {
        this.purchaserOrganizationName = purchaserOrganizationName;
    }

    public String getPurchaserZoneCode() {
        return purchaserZoneCode;
    }

    public void setPurchaserZoneCode(String purchaserZoneCode) {
        this.purchaserZoneCode = purchaserZoneCode;
    }

    public String getPurchaserMobile() {
        return purchaserMobile;
    }

    public void setPurchaserMobile(String purchaserMobile) {
        this.purchaserMobile = purchaserMobile;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierOrganizationId() {
        return supplierOrganizationId;
    }

    public void setSupplierOrganizationId(String supplierOrganizationId) {
        this.supplierOrganizationId = supplierOrganizationId;
    }

    public String getSupplierOrganizationName() {
        return supplierOrganizationName;
    }

    public void setSupplierOrganizationName(String supplierOrganizationName) {
        this.supplierOrganizationName = supplierOrganizationName;
    }

    public String getFinalStatementNo() {
        return finalStatementNo;
    }

    public void setFinalStatementNo(String finalStatementNo) {
        this.finalStatementNo = finalStatementNo;
    }

    public String getFinalStatementId() {
        return finalStatementId;
    }

    public void setFinalStatementId(String finalStatementId) {
        this.finalStatementId = finalStatementId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public long getOriginFee() {
        return originFee;
    }

    public void setOriginFee(long originFee) {
        this.originFee = originFee;
    }

    public long getShipFee() {
        return shipFee;
    }

    public void setShipFee(long shipFee) {
        this.shipFee = shipFee;
    }

    public long getDiscount() {
        return discount;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getWaitReissueQuantity() {
        return waitReissueQuantity;
    }

    public void setWaitReissueQuantity(long waitReissueQuantity) {
        this.waitReissueQuantity = waitReissueQuantity;
    }

    public boolean isHasAcceptance() {
        return hasAcceptance;
    }

    public void setHasAcceptance(boolean hasAcceptance) {
        this.hasAcceptance = hasAcceptance;
    }

    public boolean isHasDeliver() {
        return hasDeliver;
    }

    public void setHasDeliver(boolean hasDeliver) {
        this.hasDeliver = hasDeliver;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public boolean isHasSupplierComment() {
        return hasSupplierComment;
    }

    public void setHasSupplierComment(boolean hasSupplierComment) {
        this.hasSupplierComment = hasSupplierComment;
    }

    public boolean isHasSettle() {
        return hasSettle;
    }

    public void setHasSettle(boolean hasSettle) {
        this.hasSettle = hasSettle;
    }

    public boolean isHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(boolean hasRecord) {
        this.hasRecord = hasRecord;
    }

    public boolean isHasReplaceConfirm() {
        return hasReplaceConfirm;
    }

    public void setHasReplaceConfirm(boolean hasReplaceConfirm) {
        this.hasReplaceConfirm = hasReplaceConfirm;
    }

    public boolean isNeedReissue() {
        return isNeedReissue;
    }

    /**
     * Assigns the field without this. because the parameter name needReissue differs from the
     * field name isNeedReissue.
     */
    public void setNeedReissue(boolean needReissue) {
        isNeedReissue = needReissue;
    }

    public String getIsSplit() {
        return isSplit;
    }

    public void setIsSplit(String isSplit) {
        this.isSplit = isSplit;
    }

    public ExtraMap getExtraMap() {
        return extraMap;
    }

    public void setExtraMap(ExtraMap extraMap) {
        this.extraMap = extraMap;
    }

    public String getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(String acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
