/*
 * Holds a warning-message reply: a list of WarningMessage entities plus a ServiceResult, whose
 * token state alone decides isTokenUnavailable.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.geely.data.entity.WarningMessage;

import java.util.List;

public class WarningMessageResponse extends BaseResponse {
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
        // A reply without a service result counts as having a usable token, so false is returned
        // instead of dereferencing null.
        if (null == serviceResult) {
            return false;
        }
        return serviceResult.isTokenUnavailable();
    }
}
