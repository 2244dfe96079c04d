/*
 * Holds a list of dictionary entries with the service result of the request. The fields are
 * protected, so subclasses and classes in the package can use them directly.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.TcDictionary;

import java.util.List;

public class TcDictionaryResponse extends BaseResponse {
    protected ServiceResult serviceResult;
    protected List<TcDictionary> list;

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    public List<TcDictionary> getList() {
        return list;
    }

    public void setList(List<TcDictionary> list) {
        this.list = list;
    }

    @Override
    public boolean isTokenUnavailable() {
        // False without a service result; otherwise its error code decides.
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
