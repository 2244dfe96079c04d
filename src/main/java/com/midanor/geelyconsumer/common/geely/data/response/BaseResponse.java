/*
 * Root of the response types; each subclass must report whether its reply signals an unusable
 * token.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

public abstract class BaseResponse {

    private static final int INVALID_CODE1 = 30007;
    private static final int INVALID_CODE2 = 30008;

    /**
     * Only the codes 30007 and 30008 match.
     */
    protected boolean isInvalidCode(int code){
        return code == INVALID_CODE1 || code == INVALID_CODE2;
    }

    public abstract boolean isTokenUnavailable();
}
