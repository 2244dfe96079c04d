/*
 * Sends a POST body with token through VolleyRequests and passes the success data or the ApiError
 * to the caller's callback unchanged.
 */
package com.midanor.geelyconsumer.midanor.utils;

import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;

/**
 * 请求转发
 */
public class RequestForwarder {
    public static void fetchData(String url, String tag, String body, final IRequestCallback callback) {
        // callback is dereferenced only when a result arrives, so it must be non-null.
        VolleyRequests.postBodyWithToken(url, tag, body, new IRequestCallback() {
                @Override
                public void onFetchSuccess(String data) {
                    callback.onFetchSuccess(data);
                }

                @Override
                public void onFetchFail(ApiError error) {
                    callback.onFetchFail(error);
                }
            });
    }
}
