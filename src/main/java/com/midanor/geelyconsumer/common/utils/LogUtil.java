/*
 * Thin wrappers over android.util.Log with a default tag.
 */
package com.midanor.geelyconsumer.common.utils;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "LOG";

    private LogUtil() {
    }

    /**
     * The message is passed as is, unlike the tagged overloads.
     */
    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
