/*
 * Same shape as VehicleBindRequest: a vin string and a user id, both starting as "" with plain
 * accessors.
 */
package com.midanor.geelyconsumer.geely.data.request;

public class VehicleConfirmRequest extends BaseRequest {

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
