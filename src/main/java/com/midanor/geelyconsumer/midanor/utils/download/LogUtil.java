/*
 * Forwards messages to Android's Log at info, error, debug or verbose level, using either the
 * fixed "LOG" tag or a caller-given tag. Every method first checks one shared switch, so a single
 * flag controls all output sent through this class.
 */
package com.midanor.geelyconsumer.midanor.utils.download;

import android.util.Log;

/**
 * Log日志输出工具类
 */
public final class LogUtil {

    private static final String TAG = "LOG";
    /**
     * Setting this false silences every method here at once.
     */
    private static final Boolean IS_SHOW = true;

    /**
     * The private constructor keeps the class static-only.
     */
    private LogUtil() {
    }

    /**
     * 用于只需要将一个String打印
     *
     * @param msg
     */
    public static void i(String msg) {
        if (IS_SHOW)
            Log.i(TAG, msg);
    }

    public static void e(String msg) {
        if (IS_SHOW)
            Log.e(TAG, msg);
    }

    public static void d(String msg) {
        // The blank line does not matter: the if still governs the Log.d call below.
        if (IS_SHOW)

            Log.d(TAG, msg);
    }

    public static void v(String msg) {
        if (IS_SHOW)
            Log.v(TAG, msg);
    }


    /**
     * 用于自定义Tag的打印
     *
     * @param tag
     * @param msg
     */
    public static void i(String tag, String msg) {
        // These overloads skip the fixed tag and pass the caller's tag straight through.
        if (IS_SHOW)
            Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (IS_SHOW)
            Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (IS_SHOW)
            Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (IS_SHOW)
            Log.v(tag, msg);
    }
}
