/*
 * Reads and writes typed values in one private preferences file for the whole app. The file is
 * reached through the application instance.
 */
package com.midanor.geelyconsumer.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.midanor.geelyconsumer.MyApplication;

/**
 * The app's own preferences (tokens, login state, cached profile), one file for the whole app.
 */
public class SharedPreferencesUtil {

    public static final String FILE_NAME = "app_config";

    public static SharedPreferences getSp() {
        // Needs MyApplication.getInstance() to be set, so it cannot be called before the
        // application starts.
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void clear() {
        // Removes every key in the file, not just login data.
        getSp().edit().clear().apply();
    }
}
