/*
 * Holds the outcome of a verification together with the service result of the request.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

public class VerifyPinResponse extends BaseResponse{
    private ServiceResult serviceResult;

    private Boolean verifyResult;//返回验证结果   true，false

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    /**
     * Returns the wrapper, which is null when unset, so unboxing it in a condition would throw.
     */
    public Boolean isVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(Boolean verifyResult) {
        this.verifyResult = verifyResult;
    }

    @Override
    public boolean isTokenUnavailable() {
        // The token check delegates to the service result and is false when that result is absent.
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }
}
