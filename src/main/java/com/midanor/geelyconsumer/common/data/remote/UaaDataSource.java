/*
 * Serves login and phone-number lookups as a singleton that passes each call to
 * VolleyRequests.postJsonWithToken. So the stored access token is appended to the URL, any queued
 * request with the same tag is cancelled, and the result or error reaches the caller's callback.
 */
package com.midanor.geelyconsumer.common.data.remote;

import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.inter.IUaaDataSource;

import java.util.HashMap;
import java.util.Map;

public class UaaDataSource implements IUaaDataSource {

    private static UaaDataSource instance = null;

    public static UaaDataSource getInstance() {
        if (instance == null) {
            instance = new UaaDataSource();
        }
        return instance;
    }

    private UaaDataSource() {
    }

    @Override
    public void refreshInfo() {
    }

    @Override
    public void login(Map<String, String> params, IRequestCallback callback) {
        VolleyRequests.postJsonWithToken("https://auth.example:8090/uaa/obtainToken", "UAAlogin", params, callback);

    }

    @Override
    public void getPhoneNumber(boolean isModify, IRequestCallback callback) {
        // Posts an empty JSON object as the body, so which number comes back depends only on the
        // token appended to the URL.
        VolleyRequests.postJsonWithToken("https://auth.example:8090/api/user/obtainMobile", "UAAobtain phone", new HashMap<>(), callback);

    }

}
