/*
 * Gives each name its own private preferences file, with the same typed reads, synchronous
 * committed writes, double encoding and last-location storage as the default helper. Only one
 * instance is cached: asking for a different name replaces it, so alternating between names
 * reopens preferences each time, while references obtained earlier keep working against their own
 * file.
 */
package com.midanor.geelyconsumer.common.geely.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.maps.model.LatLng;
import com.midanor.geelyconsumer.GeelyApp;

public class NamedPrefHelper {
    private static final String PREF_NAME = "PrefHelper";
    /**
     * Opened by the constructor for this instance's name; each instance keeps its own file.
     */
    private SharedPreferences prefs;
    private static NamedPrefHelper instance;
    private String name;
    private NamedPrefHelper(String name){
        this.name = name;
        // The file name is the given name followed by PrefHelper, e.g. vehicle opens
        // vehiclePrefHelper.
        prefs = GeelyApp.getInstance().getSharedPreferences(name + PREF_NAME,Context.MODE_PRIVATE);
    }

    public static NamedPrefHelper getInstance(String name){
        // A null name throws NullPointerException here; the same name returns the cached instance.
        if (instance == null || !name.equals(instance.name)) {
            instance = new NamedPrefHelper(name);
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
        // Raw bits keep the exact double across a store and a read.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, Double.doubleToRawLongBits(value));
        editor.commit();
    }

    /**
     * The default is encoded too, so a missing key returns defaultValue exactly.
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
        // Missing keys read as -1, so an unsaved location gives null; any stored coordinate of
        // zero or below also gives null.
        if (lat <= 0 || lng <= 0) {
            return null;
        }

        return new LatLng(lat, lng);
    }

    public void saveLastLocation(LatLng latLng) {
        // A null location is ignored and the stored pair stays unchanged.
        if (latLng == null) {
            return;
        }

        putDouble("lastLat", latLng.latitude);
        putDouble("lastLng", latLng.longitude);
    }
}
