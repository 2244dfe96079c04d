/*
 * Parses a JSON response string, walks to one array and maps each element onto the given class
 * with Gson, returning the objects in array order. The four methods differ only in the path to
 * that array: formName.pageInfo.list, formName itself, pageInfo.list, or list at the root. Each
 * element is deserialized by a null-serializing Gson that uses DateDeserializer for Date fields.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import com.midanor.geelyconsumer.modulehome.net.DateDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {


    /**
     * A missing key or a value of the wrong type throws JSONException, which is caught and
     * printed. The caller then gets an empty list, or the elements already mapped if a later
     * element fails.
     */
    public static <T> List<T> getModel(String response, String formName, Class<T> t) {
        List<T> list = new ArrayList<T>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray json = jsonObject.getJSONObject(formName).getJSONObject("pageInfo").getJSONArray("list");
            for (int i = 0; i < json.length(); i++) {
                JSONObject mResponse = json.getJSONObject(i);
                GsonBuilder gs = new GsonBuilder().serializeNulls();
                gs.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(1);
                Gson gson = gs.create();
                // Gson parse errors are not JSONException, so they escape the catch and reach the
                // caller.
                T obj = gson.fromJson(mResponse.toString(), t);
                list.add(obj);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * formName must name an array directly under the root. For example, {"items":[{...},{...}]}
     * with formName "items" yields two objects.
     */
    public static <T> List<T> getResponeModel(String response, String formName, Class<T> t) {
        List<T> list = new ArrayList<T>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray json = jsonObject.getJSONArray(formName);
            for (int i = 0; i < json.length(); i++) {
                JSONObject mResponse = json.getJSONObject(i);
                GsonBuilder gs = new GsonBuilder().serializeNulls();
                gs.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(1);
                Gson gson = gs.create();
                T obj = gson.fromJson(mResponse.toString(), t);
                list.add(obj);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Used for responses whose root holds pageInfo.list directly; the path is the same as
     * getModel's without the formName level.
     */
    public static <T> List<T> getFromTwoModel(String response, Class<T> t) {
        List<T> list = new ArrayList<T>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray json = jsonObject.getJSONObject("pageInfo").getJSONArray("list");
            for (int i = 0; i < json.length(); i++) {
                JSONObject mResponse = json.getJSONObject(i);
                GsonBuilder gs = new GsonBuilder().serializeNulls();
                gs.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(1);
                Gson gson = gs.create();
                T obj = gson.fromJson(mResponse.toString(), t);
                list.add(obj);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Used for responses whose root holds list directly. An empty array gives an empty list.
     */
    public static <T> List<T> getFromListModel(String response, Class<T> t) {
        List<T> list = new ArrayList<T>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray json = jsonObject.getJSONArray("list");
            for (int i = 0; i < json.length(); i++) {
                JSONObject mResponse = json.getJSONObject(i);
                GsonBuilder gs = new GsonBuilder().serializeNulls();
                gs.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(1);
                Gson gson = gs.create();
                T obj = gson.fromJson(mResponse.toString(), t);
                list.add(obj);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
