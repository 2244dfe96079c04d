/*
 * Sends HTTP requests through the application's shared Volley queue and reports each outcome to a
 * VolleyInterface callback. Each short-named entry point (Get, PostLoad, Post, Upload) prepends
 * the service base URL and hands off to its request* counterpart, which takes a full URL. Every
 * request* method tags its request with RequestTag before enqueueing it. JSON replies are turned
 * back into strings, so onSuccess always receives text.
 */
package com.midanor.geelyconsumer.modulehome.net;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VolleyRequest {

	public static void Get(String service, String RequestTag,
						   VolleyInterface vif) {
		// service is appended to the base URL as is, with no separator added, so a leading slash
		// in service gives a double slash in the path.
		requestGet("https://203.0.113.9:84/svc-uat/" + service, RequestTag, vif);
	}

	public static void requestGet(String url, String RequestTag,
			final VolleyInterface vif) {
		StringRequest mStringRequest = null;
		Log.e("请求参数---------", "-----" + url);
		// Cancelling by tag first means a new call drops any still-pending request with the same
		// tag, and Volley delivers no callback for a cancelled request; only the latest call per
		// tag reports back.
		MyApplication.getRequestQueue().cancelAll(RequestTag);
			// The StringRequest constructor without a method argument issues a GET.
			mStringRequest = new StringRequest(url,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String s) {
							vif.onSuccess(s.toString());
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError volleyError) {
							vif.onFail(volleyError);
						}
					});
		mStringRequest.setTag(RequestTag);
		MyApplication.getRequestQueue().add(mStringRequest);
	}

	/**
	 * 以 JSON 形式 POST 请求参数，不带签名请求头
	 */
	public static void PostLoad(String service, String RequestTag,
			Map<String, Object> params, VolleyInterface vif) {

		JSONObject jsonObject = new JSONObject(params);
		requestPostLoad("https://203.0.113.9:84/svc-uat/" + service, jsonObject, RequestTag, vif);
	}

	public static void requestPostLoad(String url,
			JSONObject jsonRequest, String RequestTag, final VolleyInterface vif) {
		JsonObjectRequest jsonObjectRequest = null;
		MyApplication.getRequestQueue().cancelAll(RequestTag);
			Log.e("请求参数---------", "-----" + jsonRequest);
			Log.d("TAG", "请求参数--->: " + jsonRequest);
			// A plain JsonObjectRequest with an explicit POST: the JSON goes in the body and only
			// Volley's default headers are sent, so there is no svcsid header, unlike Post.
			jsonObjectRequest = new JsonObjectRequest(
					Request.Method.POST, url, jsonRequest,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject s) {
							vif.onSuccess(s.toString());
						}
					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// error.networkResponse is null when no HTTP response arrived, such as
							// on a timeout or with no connection. The resulting
							// NullPointerException is caught, and the log falls back to the error
							// message.
							try {
								String errordata = new String(
										error.networkResponse.data);
								Log.e("errordata", errordata, error);
							} catch (Exception e) {
								Log.e("errordata", error.getMessage(), error);
							}
							// onFail runs after logging whether or not a response body was
							// available.
							vif.onFail(error);
						}
					});
		jsonObjectRequest.setTag(RequestTag);
		MyApplication.getRequestQueue().add(jsonObjectRequest);

	}


	public static void Post(String service, String RequestTag,
			Map<String, Object> params, VolleyInterface vif) {
		JSONObject jsonObject = new JSONObject(params);
		// Same as PostLoad, except that the request goes through the nested SignJsonRequest, which
		// adds the svcsid header.
		requestPost("https://203.0.113.9:84/svc-uat/" + service, jsonObject, RequestTag, vif);
	}

	public static void requestPost(String url,
			JSONObject jsonRequest, String RequestTag, final VolleyInterface vif) {
		SignJsonRequest jsonObjectRequest = null;
		MyApplication.getRequestQueue().cancelAll(RequestTag);
			Log.e("请求参数---------", "-----" + url);
			Log.d("TAG", "请求参数--->: " + url);
			// With no method argument, JsonObjectRequest picks POST when jsonRequest is non-null
			// and GET when it is null.
			jsonObjectRequest = new SignJsonRequest(
					url, jsonRequest,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject s) {
							vif.onSuccess(s.toString());
						}
					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							try {
								String errordata = new String(
										error.networkResponse.data);
								Log.e("errordata", errordata, error);
							} catch (Exception e) {
								Log.e("errordata", error.getMessage(), error);
							}
							vif.onFail(error);
						}
					});
		jsonObjectRequest.setTag(RequestTag);
		MyApplication.getRequestQueue().add(jsonObjectRequest);

	}

	public static void Upload(String service, String RequestTag,
			MultipartRequestParams params, VolleyInterface vif) {
		requestUpload("https://203.0.113.9:84/svc-uat/" + service, params, RequestTag, vif);
	}

	public static void requestUpload(String url,
			MultipartRequestParams params, String RequestTag,
			final VolleyInterface vif) {
		MultipartRequest multipartRequest = null;
		MyApplication.getRequestQueue().cancelAll(RequestTag);
		
			// The listener is typed String, so the server reply reaches onSuccess as raw text
			// without JSON parsing.
			multipartRequest = new MultipartRequest(Request.Method.POST, params,
					url, new Response.Listener<String>() {
						@Override
						public void onResponse(String s) {
							vif.onSuccess(s.toString());
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// Unlike the JSON posts, only the exception message is logged here,
							// not the server's error body.
							Log.e("TAG", error.getMessage(), error);
							vif.onFail(error);
						}
					});
		multipartRequest.setTag(RequestTag);
		MyApplication.getRequestQueue().add(multipartRequest);
	}

	/**
	 * 自定义实现类，实现Request Headers
	 */
	static class SignJsonRequest extends JsonObjectRequest {


		/**
		 * This nested class, not the one in the utils package, is what requestPost uses. It does
		 * not prepend the base URL, so url must already be absolute.
		 */
		public  SignJsonRequest (String url, JSONObject jsonRequest,
				Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
			super(url, jsonRequest, listener, errorListener);
		}

		public  SignJsonRequest (int method, String url, JSONObject jsonRequest,
				Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
			super(method, url, jsonRequest, listener, errorListener);
		}

		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			// A fresh map is built on every call and replaces the superclass headers rather than
			// extending them. svcsid is read from shared preferences when the request is sent, and
			// is empty when nothing is stored.
			HashMap<String, String> headers = new HashMap<String, String>();
			headers.put("Content-Type", "application/json");
			headers.put("svcsid", SharedPreferencesUtil.getString("svcsid", ""));
			return headers;
		}

	}
}
