/*
 * Holds the user id, mobile phone and password for a new account as plain strings set through
 * setters. Nothing is checked or encoded here, so callers fill each field themselves.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

/**
 * Body of POST user: a new car-net account.
 */
public class RegistRequest {
    private String userId;
    private String mobilePhone;
    private String password;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
