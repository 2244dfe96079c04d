/*
 * Stores settings for one user at a time in an app-private SharedPreferences file named after the
 * user id. getInstance caches a single helper and replaces it when a different id is asked for.
 * Doubles are stored as long bits, and the last map position is built on them.
 */
package com.midanor.geelyconsumer.geely.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.maps.model.LatLng;

public class PrefUserHelper {
    private static final String PREF_NAME = "PrefHelper";
    /**
     * Static and reassigned by each constructor call, so every instance reads the file of the most
     * recently constructed user.
     */
    private static SharedPreferences sUserPreferences;
    private String userId;
    private static PrefUserHelper prefUserHelper;

    private PrefUserHelper(String userId) {
        this.userId = userId;
        // The file name is the id followed by the constant, so id "42" opens "42PrefHelper".
        sUserPreferences = GeelyApp.getInstance().getSharedPreferences(userId + PREF_NAME, Context.MODE_PRIVATE);
    }

    public static PrefUserHelper getInstance(String key) {
        // The key is dereferenced once a helper exists, so it must not be null; a matching id
        // reuses the cached helper.
        if (prefUserHelper == null || !key.equals(prefUserHelper.userId)) {
            prefUserHelper = new PrefUserHelper(key);
        }
        return prefUserHelper;
    }

    public String getString(String key) {
        return sUserPreferences.getString(key, null);
    }

    public String getString(String key,String defaultStr) {
        return sUserPreferences.getString(key, defaultStr);
    }


    public boolean getBoolean(String key, boolean defValue) {
        return sUserPreferences.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = sUserPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously before returning, and its boolean result is ignored here and
        // in the other setters.
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sUserPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = sUserPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = sUserPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void putDouble(String key, double value) {
        SharedPreferences.Editor editor = sUserPreferences.edit();
        // SharedPreferences has no double type, so the bit pattern is stored as a long and
        // getDouble reverses it exactly.
        editor.putLong(key, Double.doubleToRawLongBits(value));
        editor.commit();
    }

    public Double getDouble(String key, double defaultValue) {
        return Double.longBitsToDouble(sUserPreferences.getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    public int getInt(String key, int defValue) {
        return sUserPreferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sUserPreferences.getLong(key, defValue);
    }

    public LatLng getLastLatlng() {
        double lat = getDouble("lastLat",-1);
        double lng = getDouble("lastLng",-1);
        // A missing key gives the -1 default, and any zero or negative coordinate also fails this
        // check, returning null.
        if (lat > 0 && lng > 0) {
            return new LatLng(lat,lng);
        }
        return null;
    }

    public void putLastLatlng(LatLng latLng) {
        if (latLng != null) {
            this.putDouble("lastLat", latLng.latitude);
            this.putDouble("lastLng", latLng.longitude);
        }
    }
}
