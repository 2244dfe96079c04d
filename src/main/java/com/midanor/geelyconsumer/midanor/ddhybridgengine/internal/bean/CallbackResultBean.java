package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.bean;

/**
 * The reply a page receives from a bridge call: {"errorCode","errorMessage","result"}.
 */
public class CallbackResultBean {

    private String errorCode;
    private String errorMessage;
    private Object result;

    public CallbackResultBean(String errorCode, String errorMessage, Object result) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.result = result;
    }
}
