package com.midanor.geelyconsumer.midanor.utils;

import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;

/**
 * 请求转发
 */
public class RequestForwarder {
    public static void fetchData(String username, String retrievePasswd, String sms, final IRequestCallback callback) {
        VolleyRequests.postBodyWithToken(username, retrievePasswd, sms, new IRequestCallback() {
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
