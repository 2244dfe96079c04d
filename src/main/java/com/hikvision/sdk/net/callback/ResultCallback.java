package com.hikvision.sdk.net.callback;

import android.support.annotation.Keep;

/**
 * 结果回调.
 */
@Keep
public abstract class ResultCallback {
    /**
     * 返回的状态.
     * 
     * @param status the status
     */
    public void onStatus(int status) {

    }

    /**
     * 成功返回的对象.
     * 
     * @param data the data
     */
    public void onSuccess(Object data) {
    }

    /**
     * 错误回调.
     */
    public void onFailure() {
    }
}
