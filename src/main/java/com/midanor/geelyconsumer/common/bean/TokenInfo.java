package com.midanor.geelyconsumer.common.bean;

/**
 * The account server's answer to a login or a token refresh.
 */
public class TokenInfo {

    private String accessToken;
    private String refreshToken;
    private String clientId;
    private long openId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getClientId() {
        return clientId;
    }

    public long getOpenId() {
        return openId;
    }
}
