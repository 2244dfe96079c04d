/*
 * Pairs a ServiceResult with a list of Dtc entries and delegates the token check to that
 * ServiceResult.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.geely.data.entity.Dtc;

import java.util.List;

public class DtcResponse extends BaseResponse {

    private ServiceResult serviceResult;
    private List<Dtc> list;

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    public List<Dtc> getList() {
        return list;
    }

    public void setList(List<Dtc> list) {
        this.list = list;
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
