package com.midanor.geelyconsumer.geely.data.response;

public abstract class BaseResponse {

    private static final int INVALID_CODE1 = 30007;
    private static final int INVALID_CODE2 = 30008;

    // Error codes the server returns when the token can no longer be used
    protected boolean isInvalidCode(int code) {
        return code == INVALID_CODE1 || code == INVALID_CODE2;
    }

    /**
     * Subclasses return true only when an error code matches one of the two invalid codes checked
     * above.
     */
    public abstract boolean isTokenUnavailable();
}
