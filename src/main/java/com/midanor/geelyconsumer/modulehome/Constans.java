/*
 * Groups integer constants for refresh completion and for request codes that identify selection
 * pages, as the inline comments describe.
 */
package com.midanor.geelyconsumer.modulehome;

public class Constans {
    public static final int REFRESH_COMPLETE = 0X110;
    public static final int CITY_REQUSTCODE = 0X00;//从城市选择页面选择城市
    public static final int CAR_REQUSTCODE = 0X01;//车型选择页面
    public static final int STYLE_REQUSTCODE = 0X01;//车系选择页面
    public static final int Time_REQUSTCODE = 0X1110;

}
