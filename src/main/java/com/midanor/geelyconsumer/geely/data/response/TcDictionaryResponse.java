/*
 * Pairs a ServiceResult with a list of TcDictionary entries and delegates the token check to that
 * ServiceResult.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.geely.data.entity.TcDictionary;

import java.util.List;

public class TcDictionaryResponse extends BaseResponse{

    /**
     * Protected, unlike most sibling responses, so subclasses can read both fields directly.
     */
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

    /**
     * False when serviceResult is null; otherwise true only for the error codes that ServiceResult
     * treats as invalid.
     */
    @Override
    public boolean isTokenUnavailable() {
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
