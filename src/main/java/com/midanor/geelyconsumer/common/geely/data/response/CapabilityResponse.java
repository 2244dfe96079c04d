/*
 * Pairs a list of capability entries with the service result of the request; token checks go
 * through that result.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.Capability;

import java.util.List;

public class CapabilityResponse extends BaseResponse{
    private ServiceResult serviceResult;
    private List<Capability> list;

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    public List<Capability> getList() {
        return list;
    }

    public void setList(List<Capability> list) {
        this.list = list;
    }

    @Override
    public boolean isTokenUnavailable() {
        // No service result gives false; otherwise ServiceResult decides from its error code, so
        // code 30007 gives true.
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
