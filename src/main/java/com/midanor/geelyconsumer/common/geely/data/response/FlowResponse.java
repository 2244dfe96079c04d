package com.midanor.geelyconsumer.common.geely.data.response;

/**
 * Data-package use of the car: used and total volume.
 */
public class FlowResponse extends BaseResponse {
    private int code;
    private double usedDataVolume;
    private double totalDataVolume;
    private ServiceResult serviceResult;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getUsedDataVolume() {
        return usedDataVolume;
    }

    public void setUsedDataVolume(double usedDataVolume) {
        this.usedDataVolume = usedDataVolume;
    }

    public double getTotalDataVolume() {
        return totalDataVolume;
    }

    public void setTotalDataVolume(double totalDataVolume) {
        this.totalDataVolume = totalDataVolume;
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
