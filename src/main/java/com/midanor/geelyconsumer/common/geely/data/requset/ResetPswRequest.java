/*
 * Carries a user id, a new password and a mobile phone number. All three start as empty strings,
 * so the getters return "" rather than null unless a setter receives null.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

public class ResetPswRequest extends BaseRequest {
    private String userId = "";
    private String newPassword = "";
    private String mobilePhone = "";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getUserId() {
        return userId;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
