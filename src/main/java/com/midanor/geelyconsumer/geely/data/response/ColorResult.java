/*
 * Pairs a ServiceResult with a list of ColorEntry items and delegates the token check to that
 * ServiceResult.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.geely.data.entity.ColorEntry;

import java.util.List;

public class ColorResult extends BaseResponse{

    private ServiceResult serviceResult;
    private List<ColorEntry> list;

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    public List<ColorEntry> getList() {
        return list;
    }

    public void setList(List<ColorEntry> list) {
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
