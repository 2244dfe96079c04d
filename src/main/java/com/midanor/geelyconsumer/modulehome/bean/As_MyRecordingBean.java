/*
 * Carries one service record entry as a serializable data holder, with a getter and setter for
 * each field and no logic of its own.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;

public class As_MyRecordingBean implements Serializable {

    private String plate;
    /**
     * This id and statementId, customerOrderType and serviceProxyId are primitive ints, so each
     * reads 0 when never set, and 0 cannot be told from a real value.
     */
    private int appointMentId;
    /**
     * Boxed Long timestamps, so startAt and finishAt read null until set.
     */
    private Long startAt;
    private Long finishAt;
    private String vehicleClass;
    private String orderType;
    private String photourl;
    /**
     * int here but Long in As_Bill_DetailBean, so passing this value to
     * As_Bill_DetailBean.setStatementId needs an explicit widening such as Long.valueOf, because
     * Java will not autobox an int straight into a Long.
     */
    private int statementId;
    private String serviceProxyCode;
    private String dealerName;
    private String statementNo;
    private String systemOrder;
    private String vehicleName;
    private int customerOrderType;
    /**
     * The only field here with no blank line or comment before its accessors, which follow
     * directly.
     */
    private int serviceProxyId;
    public int getServiceProxyId() {
        return serviceProxyId;
    }

    public void setServiceProxyId(int serviceProxyId) {
        this.serviceProxyId = serviceProxyId;
    }



    public int getCustomerOrderType() {
        return customerOrderType;
    }

    public void setCustomerOrderType(int customerOrderType) {
        this.customerOrderType = customerOrderType;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getSystemOrder() {
        return systemOrder;
    }

    public void setSystemOrder(String systemOrder) {
        this.systemOrder = systemOrder;
    }

    public String getStatementNo() {
        return statementNo;
    }

    public void setStatementNo(String statementNo) {
        this.statementNo = statementNo;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getServiceProxyCode() {
        return serviceProxyCode;
    }

    public void setServiceProxyCode(String serviceProxyCode) {
        this.serviceProxyCode = serviceProxyCode;
    }

    public int getStatementId() {
        return statementId;
    }

    public void setStatementId(int statementId) {
        this.statementId = statementId;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getAppointMentId() {
        return appointMentId;
    }

    public void setAppointMentId(int appointMentId) {
        this.appointMentId = appointMentId;
    }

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

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }
}
