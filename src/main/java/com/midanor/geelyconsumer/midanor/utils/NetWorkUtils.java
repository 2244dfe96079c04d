/*
 * Sends a JSON POST through VolleyRequestUtil and passes its result to the caller's callback.
 */
package com.midanor.geelyconsumer.midanor.utils;

import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;

public class NetWorkUtils {
    public static void postReq(String url, String tag, String jsonData, final IRequestCallback callback) {
        // Each outcome is forwarded unchanged; callback is dereferenced on both paths, so it must
        // not be null.
        VolleyRequestUtil.requestPostJsonString(url, tag, jsonData, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                callback.onFetchSuccess(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                callback.onFetchFail(errorMessage);
            }
        });
    }
}
