/*
 * Turns a successful operation into a JSON callback string. It carries an arbitrary result object
 * instead of a message. toJson puts that object, an empty message and the success code into a
 * CallbackResultBean for Gson.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.result;

import android.support.annotation.NonNull;

import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.bean.CallbackResultBean;
import com.google.gson.Gson;

/**
 * 定义操作成功的回调对象，并兼容调用者传入的数据，如result等.
 * @see CallbackResultBean
 * @see FailResult
 * @see CancelResult
 */

public final class SuccessResult implements CallbackResult {

    /**
     * 结果result.
     */
    private Object result;

    /**
     * 创建一个空的SuccessResult对象.
     */
    public SuccessResult() {
        // With no argument, the result slot holds the default success text rather than null.
        this.result = DEFAULT_SUCCESS_MESSAGE;
    }

    /**
     * 根据传入的结果result，创建SuccessResult对象.
     * @param result 结果result.
     */
    public SuccessResult(@NonNull Object result) {
        this.result = result;
    }

    /**
     * 将SuccessResult对象转成json字符串返回.
     * @return 将SuccessResult对象转成json字符串返回.
     */
    @Override
    public String toJson() {
        CallbackResultBean successResultBean;
        // The message is empty and the stored object fills the third slot, the reverse of
        // FailResult and CancelResult.
        successResultBean = new CallbackResultBean(CallbackResult.SUCCESS_CODE, "", result);
        return new Gson().toJson(successResultBean);
    }
}
