/*
 * Returns one page of collections with its Pagination and the service result. Pagination tells
 * which page the list is and how many items exist in total.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.Collection;
import java.util.List;

public class CollectionQueryResponse extends BaseResponse {
    private List<Collection> list;
    private Pagination pagination;
    private ServiceResult serviceResult;

    public List<Collection> getList() {
        return list;
    }

    public void setList(List<Collection> list) {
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
