/*
 * Holds a list of battery status entries with the service result of the request, and reports token
 * failure through that result.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.BatteryStatus;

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

    @Override
    public boolean isTokenUnavailable() {
        // A null service result means no token failure; otherwise ServiceResult checks its error
        // code.
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
