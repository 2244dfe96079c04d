/*
 * Holds only the service result of the session call. The token check is false when serviceResult
 * is missing and otherwise delegates to it.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

public class UserSessionResponse extends BaseResponse {
    private ServiceResult serviceResult;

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
