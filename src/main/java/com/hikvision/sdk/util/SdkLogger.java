/*
 * Sends messages to Android's Log at five levels under one fixed tag. Each call does nothing while
 * the process-wide enabled flag is false. The flag starts true, and setEnabled switches it for
 * every later call.
 */
package com.hikvision.sdk.util;

public final class SdkLogger {

    private static final String TAG = "VMSNetSDK";
    private static boolean enabled = true;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    private SdkLogger() {
    }

    public static void debug(String message) {
        if (enabled) {
            android.util.Log.d(TAG, message);
        }
    }

    public static void verbose(String message) {
        if (enabled) {
            android.util.Log.v(TAG, message);
        }
    }

    public static void warn(String message) {
        if (enabled) {
            android.util.Log.w(TAG, message);
        }
    }

    public static void info(String message) {
        if (enabled) {
            android.util.Log.i(TAG, message);
        }
    }

    public static void error(String message) {
        if (enabled) {
            android.util.Log.e(TAG, message);
        }
    }
}
