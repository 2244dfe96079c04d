/*
 * Wraps the app's private preferences file named PrefHelper behind a lazily created singleton with
 * typed getters and setters. Each write opens an editor and commits synchronously, so it blocks
 * until stored. Doubles are kept as raw long bits, and the last known location is stored as two
 * such doubles.
 */
package com.midanor.geelyconsumer.common.geely.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.maps.model.LatLng;
import com.midanor.geelyconsumer.GeelyApp;

public class DefaultPrefHelper {
    protected static final String PREF_NAME = "PrefHelper";
    /**
     * Static and assigned by the constructor, so every instance and subclass shares the
     * preferences opened last.
     */
    protected static SharedPreferences prefs;
    protected static DefaultPrefHelper instance;

    protected DefaultPrefHelper(){
        prefs = GeelyApp.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Lazy creation needs GeelyApp.getInstance() to be ready at the first call.
     */
    public static DefaultPrefHelper getInstance(){
        if (instance == null) {
            instance = new DefaultPrefHelper();
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    // doubles are stored as their raw long bits
    public void putDouble(String key, double value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, Double.doubleToRawLongBits(value));
        editor.commit();
    }

    /**
     * The default is converted to bits as well, so a missing key returns defaultValue unchanged,
     * boxed as a Double.
     */
    public Double getDouble(String key, double defaultValue) {
        return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public LatLng getLastLocation() {
        double lat = getDouble("lastLat", -1d), lng = getDouble("lastLng", -1d);
        // The negated form makes NaN yield null too; missing keys read as -1 and give null, as
        // does any stored value of zero or below, e.g. a longitude of -0.1.
        if (!(lat > 0 && lng > 0)) {
            return null;
        }

        return new LatLng(lat, lng);
    }

    public void saveLastLocation(LatLng latLng) {
        // A null location is ignored and leaves the stored pair as it was.
        if (latLng == null) {
            return;
        }

        putDouble("lastLat", latLng.latitude);
        putDouble("lastLng", latLng.longitude);
    }
}
