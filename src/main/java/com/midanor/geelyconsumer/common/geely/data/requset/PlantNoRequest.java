/*
 * Carries the new plate number together with the VIN and user id it belongs to. All three start
 * null and are set one by one through the setters.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

/**
 * Body of PUT customer/vehicle/plantNo/{vin}: the new plate number.
 */
public class PlantNoRequest {
    private String plateNo;
    private String vin;
    private String userId;

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
