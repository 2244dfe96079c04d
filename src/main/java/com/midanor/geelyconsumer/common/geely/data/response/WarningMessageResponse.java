/*
 * Pairs a list of warning messages with the service result of the request, which decides the token
 * check.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.WarningMessage;

import java.util.List;

public class WarningMessageResponse extends BaseResponse{

    private ServiceResult serviceResult;
    private List<WarningMessage> list;

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    public List<WarningMessage> getList() {
        return list;
    }

    public void setList(List<WarningMessage> list) {
        this.list = list;
    }

    @Override
    public boolean isTokenUnavailable() {
        // No service result gives false; error code 30007 gives true.
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
