package com.midanor.geelyconsumer.common.bean;

/**
 * One key/value of the user data handed to customer service; the mall module has the same.
 */
public class UserInfo extends com.midanor.geelyconsumer.midanor.modulemall.bean.UserInfo {

    public UserInfo(String key, String value) {
        super(key, value);
    }

    public UserInfo(String key, boolean hidden) {
        super(key, hidden);
    }
}
