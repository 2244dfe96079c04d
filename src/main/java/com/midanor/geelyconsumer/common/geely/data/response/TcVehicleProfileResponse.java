/*
 * Wraps a list of vehicle profile entries and the service result of the request, which alone
 * decides the token check.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;

import java.util.List;

public class TcVehicleProfileResponse extends BaseResponse {
    private List<TcVehicleProfile> list;
    private ServiceResult serviceResult;

    public List<TcVehicleProfile> getList() {
        return list;
    }

    public void setList(List<TcVehicleProfile> list) {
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
        // A null service result gives false; code 30007 or 30008 on its error gives true.
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
