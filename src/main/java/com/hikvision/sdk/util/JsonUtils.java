/*
 * Reads typed values from an org.json object without throwing. Each opt method returns the
 * caller's default when the key is absent or JSON null. It also returns the default when the
 * getter raises JSONException because the value can't be converted. SdkUtils.parseVersionList
 * relies on this to read a version field that may be missing.
 */
package com.hikvision.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonUtils {

    private JsonUtils(){}

    /**
     * isNull is checked first because it is true both for a missing key and for an explicit null,
     * and neither case should reach the throwing getter.
     */
    static String optString(JSONObject json, String name, String fallback) {
        if (json.isNull(name)){
            return fallback;
        }
        try {
            return json.getString(name);
        } catch (JSONException e) {
        }
        return fallback;
    }

    public static int optInt(JSONObject json, String name, int defaultValue) {
        if (json.isNull(name)) {
            return defaultValue;
        }
        int ret = defaultValue;
        try {
            ret = json.getInt(name);
        } catch (JSONException e) {
        }
        return ret;
    }

    public static long optLong(JSONObject json, String name, long defaultValue) {
        if (json.isNull(name)) {
            return defaultValue;
        }
        long ret = defaultValue;
        try {
            ret = json.getLong(name);
        } catch (JSONException e) {
        }
        return ret;
    }

    public static boolean optBoolean(JSONObject json, String name,
            boolean defaultValue) {
        if (json.isNull(name)) {
            return defaultValue;
        }
        boolean ret = defaultValue;
        try {
            ret = json.getBoolean(name);
        } catch (JSONException e) {
        }
        return ret;
    }

    public static byte optByte(JSONObject json, String name, byte defaultValue) {
        if (json.isNull(name)) {
            return defaultValue;
        }
        byte ret = defaultValue;
        try {
            // The int is narrowed without a range check, so 300 becomes 44 and 200 becomes -56.
            ret = (byte)json.getInt(name);
        } catch (JSONException e) {
        }
        return ret;
    }

    public static double optDouble(JSONObject json, String name, double defaultValue) {
        if (json.isNull(name)) {
            return defaultValue;
        }
        double ret = defaultValue;
        try {
            ret = json.getDouble(name);
        } catch (JSONException e) {
        }
        return ret;
    }
}
