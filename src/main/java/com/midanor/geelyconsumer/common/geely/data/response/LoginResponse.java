/*
 * Collects the session data a login answer returns: the user id and alias, an access token with
 * its expiry, an id token, a refresh token, a tcToken, a success flag and the service result.
 * Reference fields the answer leaves out stay null, and success stays false.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

/**
 * Answer of user/login and user/logout.
 */
public class LoginResponse extends BaseResponse {
    private boolean success;
    private String userId;
    private String alias;
    private String accessToken;
    /**
     * expiresIn is kept as a string, so it must be parsed before any arithmetic with it.
     */
    private String expiresIn;
    private String idToken;
    private String refreshToken;
    /**
     * tcToken has the same name and type as the field in LogoutRequest, so its value can be passed
     * to that request's setTcToken.
     */
    private String tcToken;
    private ServiceResult serviceResult;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTcToken() {
        return tcToken;
    }

    public void setTcToken(String tcToken) {
        this.tcToken = tcToken;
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
