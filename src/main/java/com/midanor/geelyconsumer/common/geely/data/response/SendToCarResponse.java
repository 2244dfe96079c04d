/*
 * Returns a success flag and an int code for the send call alongside the service result. Only
 * serviceResult feeds the token check; success and code do not.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

public class SendToCarResponse extends BaseResponse {
    private boolean success;
    private int code;
    private ServiceResult serviceResult;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
