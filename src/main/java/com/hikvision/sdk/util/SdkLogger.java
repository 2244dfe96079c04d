package com.hikvision.sdk.util;

/**
 * Static wrapper over android.util.Log: every level writes under the one TAG, and one flag
 * silences all of them.
 */
public final class SdkLogger {

    private static final String TAG = "VMSNetSDK";
    /**
     * Starts true, so messages are logged until setEnabled(false) is called.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    private SdkLogger() {
    }

    public static void debug(String paramString) {
        if (enabled) {
            android.util.Log.d(TAG, paramString);
        }
    }

    public static void verbose(String paramString) {
        if (enabled) {
            android.util.Log.v(TAG, paramString);
        }
    }

    public static void warn(String paramString) {
        if (enabled) {
            android.util.Log.w(TAG, paramString);
        }
    }

    public static void info(String paramString) {
        if (enabled) {
            android.util.Log.i(TAG, paramString);
        }
    }

    public static void error(String paramString) {
        if (enabled) {
            android.util.Log.e(TAG, paramString);
        }
    }
}
