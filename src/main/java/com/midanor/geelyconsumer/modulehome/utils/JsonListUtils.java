/*
 * Turns JSON response strings into typed lists: org.json locates an array at a fixed path, and
 * each element is re-serialised and mapped onto the target class by Gson with DateDeserializer
 * registered for Date fields. The methods differ in the path they read: key.pageInfo.list, key,
 * pageInfo.list or list, while getPageCount reads pageInfo.pages. A JSONException at any step is
 * printed and ends parsing, so the caller gets the items parsed so far, often an empty list, or 0
 * pages.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import java.text.DateFormat;
import com.midanor.geelyconsumer.modulehome.net.DateDeserializer;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonListUtils {
    /**
     * For {"data":{"pageInfo":{"list":[{...},{...}]}}} with key "data" this returns two objects of
     * type t.
     */
    public static <T> List<T> parsePageListByKey(String jsonStr, String key, Class<T> t) {
        List<T> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(jsonStr).getJSONObject(key).getJSONObject("pageInfo").getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                // The builder is rebuilt for each element with the same settings, so every element
                // is parsed the same way.
                GsonBuilder builder = new GsonBuilder().serializeNulls();
                builder.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                list.add(builder.create().fromJson(jo.toString(), t));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> List<T> parseJsonArrayByKey(String jsonStr, String key, Class<T> t) {
        List<T> list = new ArrayList<>();
        try {
            // The value at key must be an array; an object there throws JSONException and yields
            // the empty list.
            JSONArray jsonArray = new JSONObject(jsonStr).getJSONArray(key);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                GsonBuilder builder = new GsonBuilder().serializeNulls();
                builder.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                list.add(builder.create().fromJson(jo.toString(), t));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> List<T> parsePageList(String jsonStr, Class<T> t) {
        List<T> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(jsonStr).getJSONObject("pageInfo").getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                GsonBuilder builder = new GsonBuilder().serializeNulls();
                builder.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                list.add(builder.create().fromJson(jo.toString(), t));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns pageInfo.pages as an int, or 0 when the string is not JSON or the field is missing.
     */
    public static int getPageCount(String jsonStr) {
        try {
            return new JSONObject(jsonStr).getJSONObject("pageInfo").getInt("pages");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads a top-level "list" array, e.g. {"list":[{...}]}, with no pageInfo wrapper.
     */
    public static <T> List<T> parseListField(String jsonStr, Class<T> t) {
        List<T> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(jsonStr).getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                GsonBuilder builder = new GsonBuilder().serializeNulls();
                builder.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                list.add(builder.create().fromJson(jo.toString(), t));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
