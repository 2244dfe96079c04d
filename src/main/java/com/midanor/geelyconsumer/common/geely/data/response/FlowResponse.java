/*
 * Reports data use as two int volumes, plus a code string and the service result. The token check
 * delegates to serviceResult.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

/**
 * Data-package use of the car: used and total volume.
 */
public class FlowResponse extends BaseResponse {
    private String code;
    /**
     * The used fraction is usedDataVolume divided by totalDataVolume; for example, 250 of 1000
     * gives 0.25. Both default to 0 when absent, so guard against a zero total before dividing.
     */
    private int usedDataVolume;
    private int totalDataVolume;
    private ServiceResult serviceResult;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getUsedDataVolume() {
        return usedDataVolume;
    }

    public void setUsedDataVolume(int usedDataVolume) {
        this.usedDataVolume = usedDataVolume;
    }

    public int getTotalDataVolume() {
        return totalDataVolume;
    }

    public void setTotalDataVolume(int totalDataVolume) {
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
