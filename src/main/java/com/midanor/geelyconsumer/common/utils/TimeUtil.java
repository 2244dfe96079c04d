package com.midanor.geelyconsumer.common.utils;

import java.util.Date;

public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** The current time in milliseconds, as a string. */
    public static String getTimeToStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** The time left until the date: days, hours or minutes. */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long left = date.getTime() - System.currentTimeMillis();
        if (left <= 0) {
            return "已过期";
        }
        if (left >= DAY) {
            return "剩余" + left / DAY + "天";
        }
        if (left >= HOUR) {
            return "剩余" + left / HOUR + "小时";
        }
        return "剩余" + Math.max(1, left / MINUTE) + "分钟";
    }
}
