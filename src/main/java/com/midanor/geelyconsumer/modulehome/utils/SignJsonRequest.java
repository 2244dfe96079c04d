/*
 * Volley JSON request that takes a service path rather than a full URL, prefixing the base URL in
 * both constructors. It sends a User-Agent of Android plus the svcsid value from shared
 * preferences as headers.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.midanor.geelyconsumer.midanor.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignJsonRequest extends JsonObjectRequest {
    public SignJsonRequest(String url, JSONObject jsonRequest,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super("https://203.0.113.9:84/svc-uat/" + url, jsonRequest, listener, errorListener);
    }

    public SignJsonRequest(int method, String url, JSONObject jsonRequest,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, "https://203.0.113.9:84/svc-uat/" + url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The returned map replaces the superclass headers. svcsid is read on each call and is
        // empty when nothing is stored.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", "Android");
        headers.put("svcsid", SharedPreferencesUtil.getString("svcsid", ""));
        return headers;
    }
}
