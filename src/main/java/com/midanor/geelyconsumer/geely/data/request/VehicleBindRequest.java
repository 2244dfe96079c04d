/*
 * Request pairing a vin string with a user id; both start as "" and have plain getters and
 * setters.
 */
package com.midanor.geelyconsumer.geely.data.request;

public class VehicleBindRequest extends BaseRequest {

    private String vin = "";
    private String userId = "";

    public String getVin() {
        return vin;
    }

    public String getUserId() {
        return userId;
    }
    public void setVin(String vin) {
        this.vin = vin;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
