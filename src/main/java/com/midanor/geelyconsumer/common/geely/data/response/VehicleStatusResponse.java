package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.VehicleStatus;

public class VehicleStatusResponse extends BaseResponse {
    private String result;
    private VehicleStatus vehicleStatus;
    private ServiceResult serviceResult;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public VehicleStatus getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(VehicleStatus vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    @Override
    public boolean isTokenUnavailable() {
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
