/*
 * Holds the storage name and the keys for the monitor login name, password and server address.
 */
package com.midanor.geelyconsumer.modulehome.monitor;

/**
 * 现场监控登录信息的本地存储键.
 */
public class Constants {
    public static final String PREF_NAME = "monitor";
    public static final String KEY_LOGIN_NAME = "login_name";
    public static final String KEY_LOGIN_PWD = "login_pwd";
    public static final String KEY_SERVER_ADDRESS = "server_address";
}
