/*
 * Carries one page of journey logs with its Pagination and the service result. The list is null
 * when the answer omits it, so check it before iterating.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.JourneyLog;
import java.util.List;

public class JourneyLogResponse extends BaseResponse {
    private List<JourneyLog> list;
    private Pagination pagination;
    private ServiceResult serviceResult;

    public List<JourneyLog> getList() {
        return list;
    }

    public void setList(List<JourneyLog> list) {
        this.list = list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    @Override
    public boolean isTokenUnavailable() {
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
