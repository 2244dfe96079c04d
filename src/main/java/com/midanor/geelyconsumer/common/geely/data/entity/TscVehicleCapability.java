/*
 * Response body that carries a ServiceResult and a list of Capability entries through plain
 * getters and setters. It extends BaseResponse and overrides isTokenUnavailable.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import com.midanor.geelyconsumer.common.geely.data.response.BaseResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;

import java.util.List;

public class TscVehicleCapability extends BaseResponse {

    private ServiceResult serviceResult;
    private List<Capability> list;


    public List<Capability> getList() {
        return list;
    }

    public void setList(List<Capability> list) {
        this.list = list;
    }

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    @Override
    public boolean isTokenUnavailable() {
        // Constant false: whatever serviceResult or list hold, this response never reports an
        // unavailable token.
        return false;
    }


}
