/*
 * Turns a failed operation into a JSON callback string. It holds only a message, which defaults to
 * the shared failure text. toJson pairs the message with the failure code in a CallbackResultBean
 * and serializes it with Gson.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.result;

import android.support.annotation.NonNull;

import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.bean.CallbackResultBean;
import com.google.gson.Gson;

/**
 * 定义操作失败的回调对象，并兼容调用者传入的数据，如errorMessage等.
 * @see CallbackResultBean
 * @see SuccessResult
 * @see CancelResult
 */

public final class FailResult implements CallbackResult {

    /**
     * 错误信息.
     */
    private String errorMessage;

    /**
     * 创建一个空的错误FailResult对象.
     */
    public FailResult() {
        this.errorMessage = DEFAULT_FAIL_MESSAGE;
    }

    /**
     * 根据传入的错误信息创建FailResult对象.
     * @param errorMessage 错误信息.
     */
    public FailResult(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * 将FailResult对象转成json字符串返回.
     * @return 将FailResult对象转成json字符串返回.
     */
    @Override
    public String toJson() {
        CallbackResultBean callbackResultBean;
        // Only the code argument, "1" here, differs from CancelResult.toJson, so the code is what
        // tells a failure from a cancel when the messages match.
        callbackResultBean = new CallbackResultBean(CallbackResult.FAIL_CODE, errorMessage, "");
        return new Gson().toJson(callbackResultBean);
    }
}
