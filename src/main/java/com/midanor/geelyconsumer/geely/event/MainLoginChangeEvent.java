/*
 * Reports a login state as one of four codes, 10101 to 10104. The LOGIN_IN initializer is always
 * replaced by the constructor argument.
 */
package com.midanor.geelyconsumer.geely.event;

/**
 * 登录状态发生变化
 */
public class MainLoginChangeEvent {
    public static int LOGIN_IN = 10101;
    public static int LOGIN_OUT = 10102;
    public static int LOGIN_TIMEOUT = 10103;
    public static int LOGIN_OTHER_DEVICE = 10104;
    private int loginStatus = LOGIN_IN;

    public MainLoginChangeEvent(int status) {
        this.loginStatus = status;
    }

    public int getLoginStatus() {
        return loginStatus;
    }
}
