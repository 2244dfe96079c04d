/*
 * Adapts the legacy request API onto VolleyRequests. Each public method picks one VolleyRequests
 * call (GET, JSON body, JSON from a map, or file upload, with or without the token) and passes a
 * wrapped callback. Success data passes through unchanged. Failures are rewritten from ApiError
 * into CallbackMessage with the same code and message, so older controllers keep their own
 * callback types.
 */
package com.midanor.geelyconsumer.midanor.data.remote;

import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;

import java.io.File;
import java.util.Map;

/**
 * The legacy controllers' request helper. The requests themselves go through VolleyRequests;
 * its ApiError failures reach the legacy callbacks as CallbackMessage.
 */
public class VolleyRequestUtil {

    public static boolean isLoginOut() {
        return Tools.isLoginOut();
    }

    /**
     * getRequest and requestGet both send a token-carrying GET and differ only in name.
     */
    public static void getRequest(String url, String tag, IRequestCallback callback) {
        VolleyRequests.getWithToken(url, tag, wrap(callback));
    }

    public static void requestGet(String url, String tag, IRequestCallback callback) {
        VolleyRequests.getWithToken(url, tag, wrap(callback));
    }

    public static void getRequestNoToken(String url, String tag, IRequestCallback callback) {
        VolleyRequests.get(url, tag, wrap(callback));
    }

    /**
     * This overload sends the body string as given. The Map overload below lets VolleyRequests
     * build the JSON from params, and postRequestJsonString does the same without the token.
     */
    public static void requestPostJsonString(String url, String tag, String body, IRequestCallback callback) {
        VolleyRequests.postBodyWithToken(url, tag, body, wrap(callback));
    }

    public static void requestPostJsonString(String url, String tag, Map<String, String> params, IRequestCallback callback) {
        VolleyRequests.postJsonWithToken(url, tag, params, wrap(callback));
    }

    public static void postRequestJsonString(String url, String tag, Map<String, String> params, IRequestCallback callback) {
        VolleyRequests.postJson(url, tag, params, wrap(callback));
    }

    public static void requestSingle(String url, String tag, String fileKey, File file, Map<String, String> params, IRequestCallback callback) {
        VolleyRequests.uploadFile(url, tag, fileKey, file, params, wrap(callback));
    }

    /**
     * Builds one new-style callback per request that forwards to the legacy one. The legacy
     * callback is only dereferenced when the response arrives, so a null one fails then rather
     * than here.
     */
    private static com.midanor.geelyconsumer.common.data.inter.IRequestCallback wrap(final IRequestCallback callback) {
        return new com.midanor.geelyconsumer.common.data.inter.IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                callback.onFetchSuccess(data);
            }

            @Override
            public void onFetchFail(ApiError error) {
                callback.onFetchFail(new CallbackMessage(error.getCode(), error.getMessage()));
            }
        };
    }
}
