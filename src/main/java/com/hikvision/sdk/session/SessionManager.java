/*
 * Process-wide holder of the current login. It is a lazy singleton with double-checked locking.
 * loginData and loginAddress are plain fields with no synchronization, and getBaseUrl returns
 * loginAddress, so the two always match.
 */
package com.hikvision.sdk.session;

import com.hikvision.sdk.net.bean.LoginData;

/**
 * 登录会话: 登录信息和平台地址(基础地址即登录地址).
 */
public class SessionManager {
    private static volatile SessionManager instance;
    private LoginData loginData;
    private String loginAddress;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        // The volatile field lets this unlocked read see a fully built instance; the second check
        // inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public String getLoginAddress() {
        return loginAddress;
    }

    public void setLoginAddress(String loginAddress) {
        this.loginAddress = loginAddress;
    }

    public String getBaseUrl() {
        return loginAddress;
    }
}
