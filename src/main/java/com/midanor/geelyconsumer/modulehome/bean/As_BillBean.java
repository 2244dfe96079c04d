/*
 * Mutable, Serializable record for one bill, grouping ids, dealer, vehicle and address text,
 * status codes, timestamps and an amount behind plain getter and setter pairs. No method
 * validates, derives or converts anything, so each value read back is exactly the one last set.
 * Primitive int fields default to 0 when never set, while the boxed Long times and the BigDecimal
 * amount default to null, which callers must handle before unboxing or doing arithmetic.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class As_BillBean implements Serializable {

    private String statementId;
    private String orderType;
    /**
     * Since this is a primitive int, a code never set reads back as 0, which cannot be told apart
     * from an explicit 0.
     */
    private int customerOrderType;
    private String dealerName;
    private String plate;
    private int isNew;
    /**
     * Boxed Long, so this can be null; assigning getStartAt() to a long when it is null throws
     * NullPointerException.
     */
    private Long startAt;
    private Long finishAt;
    private int status;
    private int mileage;
    private int coty;
    private String vehicleClass;
    private String getAddress;
    private String returnAddress;
    private String vehicleName;
    private String payBy;
    private Long receiveAt;
    /**
     * BigDecimal holds the amount as an exact decimal and is immutable, so sharing the stored
     * reference with the caller is harmless; null is allowed.
     */
    private BigDecimal payableAmount;
    private String payByName;
    private String photourl;


    public String getStatementId() {
        return statementId;
    }

    public void setStatementId(String statementId) {
        this.statementId = statementId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getCustomerOrderType() {
        return customerOrderType;
    }

    public void setCustomerOrderType(int customerOrderType) {
        this.customerOrderType = customerOrderType;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    /**
     * Returns null if setStartAt was never called or was given null.
     */
    public Long getStartAt() {
        return startAt;
    }

    public void setStartAt(Long startAt) {
        this.startAt = startAt;
    }

    public Long getFinishAt() {
        return finishAt;
    }

    public void setFinishAt(Long finishAt) {
        this.finishAt = finishAt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public int getCoty() {
        return coty;
    }

    public void setCoty(int coty) {
        this.coty = coty;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    /**
     * The field is named getAddress, so its bean accessor reads as getGetAddress.
     */
    public String getGetAddress() {
        return getAddress;
    }

    public void setGetAddress(String getAddress) {
        this.getAddress = getAddress;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getPayBy() {
        return payBy;
    }

    public void setPayBy(String payBy) {
        this.payBy = payBy;
    }

    public Long getReceiveAt() {
        return receiveAt;
    }

    public void setReceiveAt(Long receiveAt) {
        this.receiveAt = receiveAt;
    }

    public BigDecimal getPayableAmount() {
        return payableAmount;
    }

    /**
     * No scale or rounding is applied, so 12.5 and 12.50 are kept as different BigDecimal scales.
     */
    public void setPayableAmount(BigDecimal payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getPayByName() {
        return payByName;
    }

    public void setPayByName(String payByName) {
        this.payByName = payByName;
    }

    public String getPhotourl() {
        return photourl;
    }

    /**
     * Like every setter in this class, stores the string as given with no format or null check.
     */
    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }



}
