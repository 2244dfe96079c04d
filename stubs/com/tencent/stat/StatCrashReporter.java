// Stand-in for the closed Tencent MTA analytics SDK: crash reporting. No crash report is sent (the
// maker's servers are not reached) and no crash handler is installed.
package com.tencent.stat;

import android.content.Context;

public class StatCrashReporter {
    private static final StatCrashReporter INSTANCE = new StatCrashReporter();

    public static StatCrashReporter getStatCrashReporter(Context context) {
        return INSTANCE;
    }

    public void setEnableInstantReporting(boolean instant) {
    }

    public void setJavaCrashHandlerStatus(boolean on) {
    }

    public void setJniNativeCrashStatus(boolean on) {
    }

    public void addCrashCallback(StatCrashCallback callback) {
    }
}
