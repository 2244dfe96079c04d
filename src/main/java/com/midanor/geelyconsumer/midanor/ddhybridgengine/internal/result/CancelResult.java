/*
 * Turns a canceled operation into a JSON callback string. It holds only a message, which defaults
 * to the shared cancel text. toJson wraps that message with the cancel code in a
 * CallbackResultBean, and Gson serializes the bean.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.result;

import android.support.annotation.NonNull;

import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.bean.CallbackResultBean;
import com.google.gson.Gson;

/**
 * 定义操作取消的回调对象，并兼容调用者传入的数据，如errorMessage等.
 * @see CallbackResultBean
 * @see SuccessResult
 * @see FailResult
 */

public final class CancelResult implements CallbackResult {

    /**
     * 错误信息.
     */
    private String errorMessage;

    /**
     * 创建一个空的错误CancelResult对象.
     */
    public CancelResult() {
        this.errorMessage = DEFAULT_CANCEL_MESSAGE;
    }

    /**
     * 根据传入的错误信息errorMessage创建CancelResult对象.
     * @param errorMessage 错误信息.
     */
    public CancelResult(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * 将CancelResult对象转成json字符串返回.
     * @return 将CancelResult对象转成json字符串返回.
     */
    @Override
    public String toJson() {
        CallbackResultBean cancelResultBean;
        // The code is the string "-1" and the third argument is empty, so nothing but the code and
        // message describes the cancel.
        cancelResultBean = new CallbackResultBean(CallbackResult.CANCEL_CODE, errorMessage, "");
        return new Gson().toJson(cancelResultBean);
    }
}
