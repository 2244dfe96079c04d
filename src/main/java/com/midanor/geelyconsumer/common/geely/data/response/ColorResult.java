/*
 * Carries a list of color entries and the service result of the request, using that result for the
 * token check.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.ColorEntry;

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

    @Override
    public boolean isTokenUnavailable() {
        // Without a service result this returns false instead of throwing; error codes 30007 or
        // 30008 give true.
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
