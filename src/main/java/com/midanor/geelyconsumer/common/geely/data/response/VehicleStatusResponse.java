/*
 * Pairs the vehicle status with a RemoteControlResponse held in the field named result.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.VehicleStatus;

/**
 * Answer of vehicle/status/{vin}: the status and the call's result.
 */
public class VehicleStatusResponse extends BaseResponse {
    private RemoteControlResponse result;
    private VehicleStatus vehicleStatus;

    public RemoteControlResponse getResult() {
        return result;
    }

    public void setResult(RemoteControlResponse result) {
        this.result = result;
    }

    public VehicleStatus getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(VehicleStatus vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    @Override
    public boolean isTokenUnavailable() {
        return result != null && result.isTokenUnavailable();
    }
}
