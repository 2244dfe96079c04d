/*
 * Names a vehicle by VIN and the user it is unbound from. Both fields are plain strings and stay
 * null until set.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

/**
 * Body of PUT user/{userId}?operation=unbind.
 */
public class VinRequest {
    private String vin;
    private String userId;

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
