/*
 * A plain bean of four strings, each with a getter and a setter and no validation. Every field is
 * null until it is set, so callers must handle null for any value the answer left out. avatarUri
 * is stored as a string, not a parsed URI.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

/**
 * A car-net user as user/{userId} returns it.
 */
public class UserInfo {
    private String userId;
    private String mobilePhone;
    private String avatarUri;
    private String nickName;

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

    public String getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
