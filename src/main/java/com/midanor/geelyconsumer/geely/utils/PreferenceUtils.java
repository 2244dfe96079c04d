/*
 * Wraps one private SharedPreferences file named after the package: typed put methods write
 * through commit, get methods fall back to the caller's default, and the constants are shared key
 * names, some of which LoginSessionUtils builds on.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.midanor.geelyconsumer.MyApplication;

public class PreferenceUtils {

    public static final String POI_HISTORY_KEY = "key_poi_history";
    public static final String MUSIC_SEARCH_HISTORY_KEY = "music_search_history";
    public static final String IS_FIRST_KEY = "key_is_first";
    public static final String INVITATION_NOT_NOTE_KEY = "key_invitation_notnote";
    public static final String INVITATION_START_KEY = "key_invitation_start";
    public static final String IS_FIRST_LOGIN_KEY = "key_is_first_login";
    public static final String LOGIN_TIME_KEY = "key_login_time";
    public static final String NET_MOBILE_KEY = "key_net_mobile";

    /**
     * Initialised when the class first loads, so MyApplication.getInstance() must already return
     * the application by then.
     */
    public static SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(MyApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);

    public static void remove(String key) {
        if (key != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            // commit writes synchronously and blocks the calling thread until the file is saved.
            editor.commit();
        }
    }

    /**
     * Removes every key in this file, not just those named above.
     */
    public static void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public static synchronized void putString(String key, String value) {
        // A null key or value skips the write entirely, leaving any earlier value in place.
        if (key != null && value != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putFloat(String key, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        boolean v = defValue;
        try {
            // A stored value of another type makes the read throw ClassCastException; the catch
            // turns that into the default.
            v = preferences.getBoolean(key, defValue);
        } catch (Exception e) {
        }
        return v;
    }

    public static int getInt(String key, int defValue) {
        int v = defValue;
        try {
            v = preferences.getInt(key, defValue);
        } catch (Exception e) {

        }
        return v;
    }

    public static String getString(String key, String defValue) {
        String v = defValue;
        try {
            // Also returns the default when the key is absent; a null default then gives null.
            v = preferences.getString(key, defValue);
        } catch (Exception e) {

        }
        return v;
    }

    public static long getLong(String key, long defValue) {
        long v = defValue;
        try {
            // LoginSessionUtils.isRecentLogin reads LOGIN_TIME_KEY here with a default of 0.
            v = preferences.getLong(key, defValue);
        } catch (Exception e) {

        }
        return v;
    }

    public static float getFloat(String key, float defValue) {
        float v = defValue;
        try {
            v = preferences.getFloat(key, defValue);
        } catch (Exception e) {
        }
        return v;
    }


}
