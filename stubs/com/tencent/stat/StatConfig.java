// Stand-in for the closed Tencent MTA analytics SDK: reporting settings. Reports go to the
// maker's servers, which are not reached, so the settings are only taken.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    public static void setEnableConcurrentProcess(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean caught) {
    }

    public static void setCrashKeyValue(String key, String value) {
    }

    public static void setDebugEnable(boolean debug) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }

    public static void setSendPeriodMinutes(int minutes) {
    }

    public static void setEnableSmartReporting(boolean smart) {
    }

    public static void setCustomUserId(Context context, String userId) {
    }
}
