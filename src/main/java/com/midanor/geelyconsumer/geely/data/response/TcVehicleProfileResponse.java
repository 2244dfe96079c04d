/*
 * Pairs a ServiceResult with a list of TcVehicleProfile entries and delegates the token check to
 * that ServiceResult.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.geely.data.entity.TcVehicleProfile;

import java.util.List;

public class TcVehicleProfileResponse extends BaseResponse {

    private ServiceResult serviceResult;
    private List<TcVehicleProfile> list;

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


    /**
     * False when serviceResult is null; otherwise true only for the error codes that ServiceResult
     * treats as invalid.
     */
    @Override
    public boolean isTokenUnavailable() {
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }

}
