/*
 * Fetches account data over the network by posting to two endpoints through VolleyRequestUtil. The
 * outcome reaches the caller's IRequestCallback.
 */
package com.midanor.geelyconsumer.midanor.data.remote;

import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.inter.IUaaDataSource;

import java.util.HashMap;
import java.util.Map;

public class RemoteUaaDataSource implements IUaaDataSource {

    private static RemoteUaaDataSource INSTANCE = null;

    /**
     * Lazily creates the single instance; the class holds no other state.
     */
    public static RemoteUaaDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteUaaDataSource();
        }
        return INSTANCE;
    }

    private RemoteUaaDataSource() {
    }
    //TODO 好像有个问题啊，每次请求都要写自己的标记，还是由VolleyRequestUtil自己生成比较好？
    @Override
    public void login(Map<String, String> params, IRequestCallback callback) {
        // The caller's params map is posted unchanged, and each request passes its own distinct
        // string as the second argument.
        VolleyRequestUtil.postRequestJsonString("https://uaa.example:8090/uaa/obtainToken", "UAAlogin", params, callback);
    }

    @Override
    public void getPhoneNumber(boolean forceRefresh, IRequestCallback callback) {
        // An empty map is posted, and forceRefresh has no effect on this path.
        Map<String, String> params = new HashMap<>();
        VolleyRequestUtil.postRequestJsonString("https://uaa.example:8090/api/user/obtainMobile", "UAAobtain phone", params, callback);
    }

    @Override
    public void refreshInfo() {

    }
}
