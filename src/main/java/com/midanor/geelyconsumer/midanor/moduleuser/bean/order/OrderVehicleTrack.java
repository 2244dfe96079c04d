/*
 * Tracks one vehicle order's milestones as text, tied to its order by orderId and identified by
 * its own id. Every field is a String with a plain getter and setter, so values leave exactly as
 * they were set, and anything never set reads as null.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;

public class OrderVehicleTrack implements Serializable {

    /**
     * id belongs to this track record itself, while orderId points at the order it follows; both
     * are text, so comparing them needs equals rather than ==.
     */
    private String id;
    private String orderId;
    /**
     * The time-named fields are stored unparsed; sorting or comparing them as times requires the
     * caller to parse them in whatever format they arrived in.
     */
    private String infoAffirmTime;
    private String waitPayTime;
    private String prePayTime;
    private String waitVehicleTime;
    private String deliveryFinishTime;
    private String invalidTime;
    private String updateTime;
    private String pditime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getInfoAffirmTime() {
        return infoAffirmTime;
    }

    public void setInfoAffirmTime(String infoAffirmTime) {
        this.infoAffirmTime = infoAffirmTime;
    }

    public String getWaitPayTime() {
        return waitPayTime;
    }

    public void setWaitPayTime(String waitPayTime) {
        this.waitPayTime = waitPayTime;
    }

    public String getPrePayTime() {
        return prePayTime;
    }

    public void setPrePayTime(String prePayTime) {
        this.prePayTime = prePayTime;
    }

    public String getWaitVehicleTime() {
        return waitVehicleTime;
    }

    public void setWaitVehicleTime(String waitVehicleTime) {
        this.waitVehicleTime = waitVehicleTime;
    }

    public String getDeliveryFinishTime() {
        return deliveryFinishTime;
    }

    public void setDeliveryFinishTime(String deliveryFinishTime) {
        this.deliveryFinishTime = deliveryFinishTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPditime() {
        return pditime;
    }

    public void setPditime(String pditime) {
        this.pditime = pditime;
    }
}
