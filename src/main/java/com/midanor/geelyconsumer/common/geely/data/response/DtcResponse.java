/*
 * Wraps a list of Dtc entries with the service result of the request, which decides the token
 * check.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.Dtc;

import java.util.List;

public class DtcResponse extends BaseResponse{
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

    @Override
    public boolean isTokenUnavailable() {
        // Returns false when the service result is absent or when its error code is neither 30007
        // nor 30008.
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
