/*
 * Holds a PIN verification outcome as a nullable Boolean next to a ServiceResult that decides the
 * token check.
 */
package com.midanor.geelyconsumer.geely.data.response;

public class VerifyPinResponse extends BaseResponse {

    private ServiceResult serviceResult;
    private Boolean verifyResult;

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it straight into a boolean throws
     * NullPointerException when the reply left it unset.
     */
    public Boolean isVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(Boolean verifyResult) {
        this.verifyResult = verifyResult;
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
