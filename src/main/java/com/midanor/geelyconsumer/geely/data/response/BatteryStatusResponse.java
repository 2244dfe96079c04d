/*
 * Pairs a ServiceResult with a list of BatteryStatus entries and delegates the token check to that
 * ServiceResult.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.geely.data.entity.BatteryStatus;

import java.util.List;

public class BatteryStatusResponse extends BaseResponse{

    private ServiceResult serviceResult;
    private List<BatteryStatus> list;

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    public List<BatteryStatus> getList() {
        return list;
    }

    public void setList(List<BatteryStatus> list) {
        this.list = list;
    }

    /**
     * False when no ServiceResult was set, so a reply without one never counts as having an
     * unusable token.
     */
    @Override
    public boolean isTokenUnavailable() {
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
