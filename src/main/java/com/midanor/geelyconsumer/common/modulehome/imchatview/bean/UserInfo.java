package com.midanor.geelyconsumer.common.modulehome.imchatview.bean;

import com.alibaba.mobileim.contact.IYWContact;

/**
 * A dealer-chat contact as the chat shows it: nickname, avatar, user id and the app key of the
 * account it belongs to.
 */
public class UserInfo implements IYWContact {

    private final String showName;
    private final String avatarPath;
    private final String userId;
    private final String appKey;

    public UserInfo(String showName, String avatarPath, String userId, String appKey) {
        this.showName = showName;
        this.avatarPath = avatarPath;
        this.userId = userId;
        this.appKey = appKey;
    }

    public String getShowName() {
        return showName;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    @Override
    public String toString() {
        return "UserInfo{" + showName + ", " + userId + ", " + appKey + "}";
    }
}
