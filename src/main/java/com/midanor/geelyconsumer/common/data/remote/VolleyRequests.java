/*
 * Builds Volley HTTP requests, queues them on the application's shared request queue and decodes
 * each response body as a UTF-8 string for an IRequestCallback. Every sender first cancels queued
 * requests with the same tag, so a newer call with a tag replaces an older one still waiting. Most
 * senders also append the stored access_token as a query parameter. Most StringRequest senders
 * record their request in the static currentRequest before queuing it. Failures in the
 * callback-based senders go through handleRequestError, which maps the HTTP status and body to
 * ApiError codes. On status 601 it either refreshes the token through refreshToken or sends the
 * user to the login screen. The deprecated senders that take a request code have no callback and
 * pass errors to logErrorLegacy.
 */
package com.midanor.geelyconsumer.common.data.remote;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.bean.TokenInfo;
import com.midanor.geelyconsumer.common.data.action.ActionKeys;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.MultipartRequest;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VolleyRequests {

    /**
     * Shared by every StringRequest sender and overwritten just before each one is queued. Error
     * listeners read it only when they fire, so handleRequestError receives the most recently
     * built StringRequest, not necessarily the one that failed.
     */
    public static StringRequest currentRequest = null;
    public String code = "";

    // 网络状态监测
    public static boolean isNetworkConnected(AppCompatActivity context) {
        // Returns true as soon as any network known to ConnectivityManager is CONNECTED. A missing
        // service, a null array or an empty array all give false. Only the application context is
        // used, so the activity passed in is not kept.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.length > 0) {
                for (int i = 0; i < mNetworkInfo.length; i++) {
                    if (mNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // 不带token发起get请求
    public static void get(final String url, final String tag, final IRequestCallback callback) {
        // 移除之前发起的tag标识相同的请求
        MyApplication.getRequestQueue().cancelAll(tag);
        Logger.d(url);

        // Plain GET with no token. The success listener passes the decoded body straight to the
        // callback, and failures go through handleRequestError with this call's tag.
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                deliverSuccess(result);
            }

            // 直接回传加载数据
            private void deliverSuccess(String result) {
                callback.onFetchSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleRequestError(currentRequest, error, callback, tag);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                String parsed;
                try {
                    // Decodes the bytes as UTF-8 whatever charset the response declares. If
                    // decoding throws, the body becomes null and is still delivered as a success.
                    parsed = new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    parsed = null;
                }
                // parseCacheHeaders lets Volley's cache follow the response's HTTP cache headers
                // for this URL.
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every sender sends the same two headers, a JSON content type and a zh-CN
                // language preference, even GET and DELETE requests that carry no body.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json;charset=UTF-8");
                headers.put("Accept-Language", "zh-CN");
                return headers;
            }
        };
        // The tag set here is what cancelAll matches, so the next call with the same tag drops
        // this request if it is still queued.
        currentRequest = request;
        currentRequest.setTag(tag);
        // No retry policy is set, so Volley's default timeout and retry count apply to plain GETs.
        MyApplication.getRequestQueue().add(request);
    }

    // 带token发起get请求
    public static void getWithToken(final String url, final String tag, final IRequestCallback callback) {
        // 移除之前发起的tag标识相同的请求
        MyApplication.getRequestQueue().cancelAll(tag);
        // Appends the stored token with & when the URL already has a query and with ? otherwise.
        // For example, /list?page=1 becomes /list?page=1&access_token=T. With no stored token the
        // parameter is still sent, with an empty value.
        String urlWithToken = url + (url.contains("?") ? "&" : "?") + "access_token=" + SharedPreferencesUtil.getString("access_token", "");
        // Logs the URL as passed in, without the token.
        Logger.d(url);

        StringRequest request = new StringRequest(Request.Method.GET, urlWithToken, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                deliverSuccess(result);
            }

            // 直接回传加载数据
            private void deliverSuccess(String result) {
                callback.onFetchSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Goes through the shared error path, so a 601 here can trigger a token refresh or
                // a jump to the login screen.
                handleRequestError(currentRequest, error, callback, tag);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                String parsed;
                try {
                    parsed = new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    parsed = null;
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json;charset=UTF-8");
                headers.put("Accept-Language", "zh-CN");
                return headers;
            }
        };
        currentRequest = request;
        currentRequest.setTag(tag);
        // Each attempt waits 20000 ms and one retry is allowed. Volley grows the timeout by
        // timeout × 1.0 before retrying, so the retry waits 40000 ms, roughly 60 s before the
        // error listener runs.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(20000, 1, 1.0f);
        request.setRetryPolicy(retryPolicy);
        MyApplication.getRequestQueue().add(request);
    }

    // 发起post请求
    public static void postJson(final String url, final String tag, final Map<String, String> params, final IRequestCallback callback) {

        // Cancels any queued request with this tag before building the new one, so a repeated call
        // replaces the earlier request instead of running beside it.
        MyApplication.getRequestQueue().cancelAll(tag);

        // Built once from params. getBody serialises it on each send, so the retry sends the same
        // JSON. An empty map gives {}.
        final JSONObject jsonBody = new JSONObject(params);

        // Logs the body and the URL; neither carries a token, because this sender adds none.
        Log.d("params", jsonBody.toString());
        Log.d("params", url);

        // POST without a token; the JSON body comes from getBody below, not from getParams.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                deliverSuccess(result);
            }

            // 直接回传加载数据
            private void deliverSuccess(String result) {
                callback.onFetchSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleRequestError(currentRequest, error, callback, tag);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String parsed;
                try {
                    parsed = new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    parsed = null;
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // String.getBytes() uses the platform default charset, which is UTF-8 on Android,
                // matching the charset named in the headers.
                return jsonBody.toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json;charset=UTF-8");
                headers.put("Accept-Language", "zh-CN");
                return headers;
            }
        };

        currentRequest = request;
        currentRequest.setTag(tag);
        // Same 20000 ms timeout and single retry as getWithToken.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(20000, 1, 1.0f);
        request.setRetryPolicy(retryPolicy);
        MyApplication.getRequestQueue().add(request);

    }

    // 带token发起post请求
    public static void postJsonWithToken(final String url, final String tag, final Map<String, String> params, final IRequestCallback callback) {
        // 取消请求
        MyApplication.getRequestQueue().cancelAll(tag);

        final JSONObject jsonBody = new JSONObject(params);
        // The token goes into the URL, not the JSON body. For UaaDataSource.login and refreshToken
        // this is whatever token is stored at that moment, even an empty one.
        String urlWithToken = url + (url.contains("?") ? "&" : "?") + "access_token=" + SharedPreferencesUtil.getString("access_token", "");

        // Only the URL is logged here, so the parameters, such as login fields, do not reach the
        // log.
        Log.d("params", url);

        StringRequest request = new StringRequest(Request.Method.POST, urlWithToken, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                deliverSuccess(result);
            }

            // 直接回传加载数据
            private void deliverSuccess(String result) {
                callback.onFetchSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Because refreshToken also uses this sender, a 601 on the refresh call itself
                // comes back through handleRequestError.
                handleRequestError(currentRequest, error, callback, tag);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                String parsed;
                try {
                    parsed = new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    parsed = null;
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonBody.toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json;charset=UTF-8");
                headers.put("Accept-Language", "zh-CN");
                return headers;
            }
        };
        currentRequest = request;
        currentRequest.setTag(tag);
        // Unlike postJson, no retry policy is set, so Volley's default timeout applies to login
        // and token refresh.
        MyApplication.getRequestQueue().add(request);

    }

    @Deprecated
    public static void getWithTokenLegacy(String url, final String tag, final IRequestCallback callback) {
        /** 移除发起的tag标识相同的请求 */
        MyApplication.getRequestQueue().cancelAll(tag);
        // Builds the URL like getWithToken but keeps Volley's default retry policy instead of the
        // 20000 ms one.
        String urlWithToken = url + (url.contains("?") ? "&" : "?") + "access_token=" + SharedPreferencesUtil.getString("access_token", "");
        Logger.d(url);

        StringRequest request = new StringRequest(Request.Method.GET, urlWithToken, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                deliverSuccess(result);
            }

            // 直接回传加载数据
            private void deliverSuccess(String result) {
                callback.onFetchSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleRequestError(currentRequest, error, callback, tag);

            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                String parsed;
                try {
                    parsed = new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    parsed = null;
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json;charset=UTF-8");
                headers.put("Accept-Language", "zh-CN");
                return headers;
            }
        };
        currentRequest = request;
        currentRequest.setTag(tag);
        MyApplication.getRequestQueue().add(request);
    }

    // 带token发起post请求
    @Deprecated
    public static void postFormWithToken(final String url, final String tag, final Map<String, String> params, final IRequestCallback callback) {

        /** 取消请求 */
        MyApplication.getRequestQueue().cancelAll(tag);

        String urlWithToken = url + (url.contains("?") ? "&" : "?") + "access_token=" + SharedPreferencesUtil.getString("access_token", "");

        // Form-style POST with the token in the URL; the body comes from getParams rather than a
        // JSON object.
        StringRequest request = new StringRequest(Request.Method.POST, urlWithToken, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                deliverSuccess(result);
            }

            // 直接回传加载数据
            private void deliverSuccess(String result) {
                callback.onFetchSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleRequestError(currentRequest, error, callback, tag);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // getBody is not overridden, so Volley's default body encodes these pairs as
                // URL-encoded form data. A null or empty map sends no body.
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                String parsed;
                try {
                    parsed = new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    parsed = null;
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json;charset=UTF-8");
                headers.put("Accept-Language", "zh-CN");
                return headers;
            }
        };

        currentRequest = request;
        currentRequest.setTag(tag);

        MyApplication.getRequestQueue().add(request);

    }

    // 从请求失败中获取错误信息
    @Deprecated
    private static void logErrorLegacy(VolleyError error, final int requestCode, String tag) {
        // Errors without a networkResponse, such as timeouts, skip decoding. For responses other
        // than 601 the body is decoded as UTF-8, and nothing is passed back to the caller.
        if (Tools.checkNotNull(error.networkResponse)) {
            if (601 != error.networkResponse.statusCode) {
                try {
                    new String(error.networkResponse.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        } else if ("MainActivity".equals(tag)) {
        }
    }

    // 带token发起post请求
    @Deprecated
    public static void postJsonWithTokenLegacy(String url, final String tag, final Map<String, String> params, final IRequestCallback callback) {

        /** 取消请求 */
        MyApplication.getRequestQueue().cancelAll(tag);

        final JSONObject jsonBody = new JSONObject(params);
        String urlWithToken = url + (url.contains("?") ? "&" : "?") + "access_token=" + SharedPreferencesUtil.getString("access_token", "");

        // Logs the JSON body as well as the URL, which postJsonWithToken does not.
        Log.d("params", jsonBody.toString());
        Log.d("params", url);

        StringRequest request = new StringRequest(Request.Method.POST, urlWithToken, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                deliverSuccess(result);
            }

            // 直接回传加载数据
            private void deliverSuccess(String result) {
                callback.onFetchSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleRequestError(currentRequest, error, callback, tag);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                String parsed;
                try {
                    parsed = new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    parsed = null;
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonBody.toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json;charset=UTF-8");
                headers.put("Accept-Language", "zh-CN");
                return headers;
            }
        };

        currentRequest = request;
        currentRequest.setTag(tag);
        MyApplication.getRequestQueue().add(request);
    }

    /** data是body */
    @Deprecated
    public static void postBodyWithToken(String url, final String tag, final String data, final IRequestCallback callback) {

        /** 取消请求 */
        MyApplication.getRequestQueue().cancelAll(tag);

        // The body is the caller's string exactly as given rather than a map turned into JSON, so
        // the caller controls the JSON text.
        String urlWithToken = url + (url.contains("?") ? "&" : "?") + "access_token=" + SharedPreferencesUtil.getString("access_token", "");

        StringRequest request = new StringRequest(Request.Method.POST, urlWithToken, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                deliverSuccess(result);
            }

            // 直接回传加载数据
            private void deliverSuccess(String result) {
                callback.onFetchSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleRequestError(currentRequest, error, callback, tag);

            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                String parsed;
                try {
                    parsed = new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    parsed = null;
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // A null data throws here when Volley asks for the body.
                return data.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json;charset=UTF-8");
                headers.put("Accept-Language", "zh-CN");
                return headers;
            }
        };

        currentRequest = request;
        currentRequest.setTag(tag);
        MyApplication.getRequestQueue().add(request);

    }

    @Deprecated
    public static void deleteWithToken(String url, final String tag, final int type, final int requestCode) {

        /** 取消请求 */
        MyApplication.getRequestQueue().cancelAll(tag);

        // DELETE with the token in the query. There is no callback: the success handler is empty
        // and errors reach only logErrorLegacy with requestCode.
        String urlWithToken = url + (url.contains("?") ? "&" : "?") + "access_token=" + SharedPreferencesUtil.getString("access_token", "");
        StringRequest request = new StringRequest(Request.Method.DELETE, urlWithToken, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                deliverSuccess(result);
            }

            private void deliverSuccess(String result) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                logErrorLegacy(error, requestCode, tag);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                String parsed;
                try {
                    parsed = new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    parsed = null;
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json;charset=UTF-8");
                headers.put("Accept-Language", "zh-CN");
                return headers;
            }
        };
        currentRequest = request;
        currentRequest.setTag(tag);
        MyApplication.getRequestQueue().add(request);
    }

    /**
     * Sends one file under fileKey plus params through MultipartRequest. It sets the tag but not
     * currentRequest, so its error listener hands handleRequestError whichever StringRequest was
     * built last.
     */
    public static void uploadFile(String url, final String tag, String fileKey, File file, Map<String, String> params, final IRequestCallback callback) {
        /** 取消请求 */
        MyApplication.getRequestQueue().cancelAll(tag);
        String urlWithToken = url + (url.contains("?") ? "&" : "?") + "access_token=" + SharedPreferencesUtil.getString("access_token", "");
        MultipartRequest multipartRequest = null;
        multipartRequest = new MultipartRequest(urlWithToken, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handleRequestError(currentRequest, volleyError, callback, tag);
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                deliverSuccess(response);
            }

            private void deliverSuccess(String result) {
                callback.onFetchSuccess(result);
            }

        }, fileKey, file, params);
        multipartRequest.setTag(tag);
        MyApplication.getRequestQueue().add(multipartRequest);
    }

    /**
     * Posts client_id, grant_type refresh_token and the stored refresh_token as JSON to
     * BASE_URL/oauth2/refresh_token. Going through postJsonWithToken means the current
     * access_token is appended too. When called from handleRequestError that token has just been
     * blanked, so access_token is sent empty.
     */
    public static void refreshToken(final IRequestCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", SharedPreferencesUtil.getString("client_id", ""));
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", SharedPreferencesUtil.getString("refresh_token", ""));
        // The fixed tag refreshToken means a second refresh call cancels the first if it is still
        // queued.
        postJsonWithToken(AppConfig.BASE_URL + "/oauth2/refresh_token", "refreshToken", params, callback);
    }

    // 加载链接的图片资源
    @Deprecated
    public static void loadImage(String url, final String tag, final int maxWidth, final int maxHeight,
                                 final Bitmap.Config decodeConfig, final int returnImageType, final int requestCode) {
        /** 取消请求 */
        MyApplication.getRequestQueue().cancelAll(tag);

        String urlWithToken = url + (url.contains("?") ? "&" : "?") + "access_token=" + SharedPreferencesUtil.getString("access_token", "");
        // ImageRequest decodes the bitmap to fit within maxWidth and maxHeight using decodeConfig,
        // with 0 leaving that side unbounded. The success handler is empty and errors go only to
        // logErrorLegacy.
        ImageRequest ir = new ImageRequest(urlWithToken,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        deliverBitmap(response);
                    }

                    private void deliverBitmap(Bitmap result) {
                    }
                }, maxWidth, maxHeight, decodeConfig, new Response.ErrorListener() {
            // 发生错误
            @Override
            public void onErrorResponse(VolleyError error) {
                logErrorLegacy(error, requestCode, tag);
            }
        });
        ir.setTag(tag);
        MyApplication.getRequestQueue().add(ir);

    }

    @Deprecated
    public static void uploadFiles(String url, final String tag, String fileKey,
                                   List<File> files, Map<String, String> params, final int type, final int requestCode) {

        /** 取消请求 */
        MyApplication.getRequestQueue().cancelAll(tag);
        String urlWithToken = url + (url.contains("?") ? "&" : "?") + "access_token=" + SharedPreferencesUtil.getString("access_token", "");
        MultipartRequest multipartRequest = null;
        // Like uploadFile but sends a list of files under the one fileKey. It has no callback, so
        // errors go only to logErrorLegacy.
        multipartRequest = new MultipartRequest(urlWithToken, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                logErrorLegacy(volleyError, requestCode, tag);
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                deliverSuccess(response);

            }

            private void deliverSuccess(String result) {
            }

        }, fileKey, files, params);
        multipartRequest.setTag(tag);
        MyApplication.getRequestQueue().add(multipartRequest);
    }


    // 请求出错的时候
    private static void handleRequestError(StringRequest request, VolleyError error, IRequestCallback callback, String tag) {

        // Volley errors such as timeouts and lost connections carry no networkResponse and go to
        // the final else branch. Anything the server answered is sorted by status first.
        if (Tools.checkNotNull(error.networkResponse)) {
            // 返回错误码是601的处理
            if (601 == error.networkResponse.statusCode) {
                // Reads the token twice with different defaults to tell three states apart. A key
                // never stored gives notLogin, which fails with ApiError(604). A key stored as an
                // empty string fails with 602. Any other value is treated as expired and
                // refreshed.
                String token = SharedPreferencesUtil.getString("access_token", "notLogin");
                if ("notLogin".equals(token))
                    callback.onFetchFail(new ApiError(604));
                else if ("".equals(SharedPreferencesUtil.getString("access_token", " ")))
                    callback.onFetchFail(new ApiError(602));
                else {
                    // Blanks the stored token before refreshing. A second 601 that arrives while
                    // the refresh is in flight then lands in the 602 branch instead of starting
                    // another refresh.
                    SharedPreferencesUtil.putString("access_token", "");
                    refreshToken(new IRequestCallback() {
                        @Override
                        public void onFetchSuccess(String result) {
                            Gson gson = new Gson();
                            // Parses the refresh response as TokenInfo and saves its access token.
                            // The original call still fails with ApiError(603) and is not resent,
                            // so the caller has to repeat it with the new token.
                            TokenInfo tokenInfo = gson.fromJson(result, TokenInfo.class);
                            SharedPreferencesUtil.putString("access_token", tokenInfo.getAccessToken());
                            Logger.d("## BaseRemoteDataSource ## 刷新access_token成功");
                            callback.onFetchFail(new ApiError(603));
                        }

                        @Override
                        public void onFetchFail(ApiError error) {
                            // Any refresh failure clears the stored preferences and broadcasts
                            // actionMainLoginout limited to this app's package. It then starts
                            // LoginActivity. The original callback gets no result on this path.
                            Tools.clearSp();
                            Intent intent = new Intent();
                            intent.setAction(ActionKeys.actionMainLoginout);
                            intent.setPackage(MyApplication.getInstance().getPackageName());
                            MyApplication.getInstance().getApplicationContext().sendBroadcast(intent);

                            Intent intent1 = new Intent();
                            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                            // from the application context, not from an activity.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.setClass(MyApplication.getInstance().getApplicationContext(), LoginActivity.class);
                            MyApplication.getInstance().getApplicationContext().startActivity(intent1);
                        }

                    });
                }

            } else {
                String errorMsg;
                try {
                    // Decodes the error body as UTF-8 so its text can be inspected below; if
                    // decoding throws, errorMsg becomes null.
                    errorMsg = new String(error.networkResponse.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    errorMsg = null;
                }
                // A 401 becomes ApiError(601) with no refresh attempt. The body tests then run in
                // order. Any body containing <html> (a Tomcat error page matches the first test),
                // a 404 title, or an empty body gets the fixed "server not responding" text under
                // -609. Any other body, for example a JSON error message, is passed on as the
                // message itself, also under -609.
                if (error.networkResponse.statusCode == 401)
                    callback.onFetchFail(new ApiError(601));
                else if (errorMsg.indexOf("<html><head><title>Apache Tomcat") != -1) {
                    callback.onFetchFail(new ApiError(-609, "服务器未响应，请稍后重试"));
                } else if (errorMsg.indexOf("<html>") != -1)
                    callback.onFetchFail(new ApiError(-609, "服务器未响应，请稍后重试"));
                else if (errorMsg.indexOf("<title>404</title>") != -1) {
                    callback.onFetchFail(new ApiError(-609, "服务器未响应，请稍后重试"));
                } else if (errorMsg.equals("")) {
                    callback.onFetchFail(new ApiError(-609, "服务器未响应，请稍后重试"));
                } else {
                    callback.onFetchFail(new ApiError(-609, errorMsg));
                }
            }
        } else {
            // With no response, the callback gets -610 with a network-timeout message, except when
            // the tag is MainActivity, where the callback is not called at all.
            if (!"MainActivity".equals(tag)) {
                callback.onFetchFail(new ApiError(-610, "网络超时，请稍后重试"));
            }
        }
    }
}
