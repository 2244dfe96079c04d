/*
 * Holds the account to sign out and an optional tcToken. The constructor sets only the account, so
 * tcToken stays null until setTcToken is called.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

/**
 * Body of POST user/logout.
 */
public class LogoutRequest {
    private String account;
    private String tcToken;

    public LogoutRequest(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTcToken() {
        return tcToken;
    }

    public void setTcToken(String tcToken) {
        this.tcToken = tcToken;
    }
}
