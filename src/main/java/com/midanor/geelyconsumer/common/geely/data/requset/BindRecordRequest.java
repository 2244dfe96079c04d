/*
 * A plain request body of five strings, filled through setters with no checks, so any field left
 * unset stays null. loginTime and bindTime are strings, so the caller chooses their format before
 * setting them.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

/**
 * Body of POST alias/bind/record: the push alias bound at login.
 */
public class BindRecordRequest {
    private String alias;
    private String userId;
    /**
     * Stored apart from alias; nothing here derives one from the other, so both must be set.
     */
    private String registrationId;
    private String loginTime;
    private String bindTime;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }
}
