/*
 * Serializable record of one dealer: name, code, address, working time, phone, two location
 * strings and a distance. Every field except distance is a String.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * A dealer that sells a vehicle (api/vehicle/supplier/getAllSupplier), with its distance from the user.
 */
public class DealerAddressBean implements Serializable {

    private String dealerName;
    private String dealerCode;
    private String dealerAddress;
    private String workingTime;
    private String tel;
    /**
     * locationX and locationY are plain strings; anything that needs numbers must parse them and
     * handle null or malformed text.
     */
    private String locationX;
    private String locationY;
    /**
     * distance is a primitive float, so it reads 0 until setDistance is called. That is
     * indistinguishable from a dealer at zero distance.
     */
    private float distance;

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLocationX() {
        return locationX;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
