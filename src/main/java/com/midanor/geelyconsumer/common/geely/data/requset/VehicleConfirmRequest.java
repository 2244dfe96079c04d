/*
 * Pairs a vehicle VIN with a user id. Both start as empty strings, so the getters return "" rather
 * than null until a setter runs.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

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
