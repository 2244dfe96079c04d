/*
 * Returns true when called within 1000 ms of the previous call; one static timestamp, shared by
 * all callers, is updated on every call.
 */
package com.midanor.geelyconsumer.midanor.utils;

// 防频繁点击
public class ClickThrottle {
    private static long lastClickTime = 0;
    private static int intervalMillis = 1000;

    public static boolean isFastClick() {
        long clickBeginTime = System.currentTimeMillis();
        boolean isFastClick = clickBeginTime - lastClickTime <= intervalMillis;
        lastClickTime = clickBeginTime;
        return isFastClick;
    }
}
