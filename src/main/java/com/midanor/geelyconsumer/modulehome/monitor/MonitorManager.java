/*
 * Keeps one process-wide holder for the video platform's login data and server address.
 * getInstance creates it lazily under the class lock, and the setters replace the stored values.
 */
package com.midanor.geelyconsumer.modulehome.monitor;

import com.hikvision.sdk.net.bean.LoginData;

/**
 * 现场监控: 保存视频平台的登录信息和服务器地址.
 */
public class MonitorManager {
    private static MonitorManager instance;
    private LoginData loginData;
    private String serverAddress;

    private MonitorManager() {
    }

    /**
     * Synchronized, so two threads calling it for the first time cannot create two instances.
     */
    public static synchronized MonitorManager getInstance() {
        if (instance == null) {
            instance = new MonitorManager();
        }
        return instance;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }
}
