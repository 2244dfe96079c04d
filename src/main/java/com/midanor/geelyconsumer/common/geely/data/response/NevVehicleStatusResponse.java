/*
 * Combines an NEV vehicle status with a RemoteControlResponse whose nested service result drives
 * the token check.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.NEVVehicleStatus;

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

    @Override
    public boolean isTokenUnavailable() {
        // Two levels of null checks: a missing result, or a result without a service result, both
        // give false.
        return result != null && result.isTokenUnavailable();
    }
}
