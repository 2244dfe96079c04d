/*
 * Pairs a vehicle status with a RemoteControlResponse that carries the call outcome. The token
 * check goes through that response.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.geely.data.entity.NEVVehicleStatus;

public class NevVehicleStatusResponse extends BaseResponse {

    private RemoteControlResponse result;
    private NEVVehicleStatus vehicleStatus;

    public RemoteControlResponse getResult() {
        return result;
    }

    public void setResult(RemoteControlResponse result) {
        this.result = result;
    }

    public NEVVehicleStatus getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(NEVVehicleStatus vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    /**
     * Chains two null-safe checks: a null result gives false, and so does a result whose own
     * ServiceResult is null.
     */
    @Override
    public boolean isTokenUnavailable() {
        return result != null && result.isTokenUnavailable();
    }
}
