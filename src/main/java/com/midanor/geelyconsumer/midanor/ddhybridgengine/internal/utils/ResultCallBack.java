/*
 * Builds the JSON strings sent back through bridge callbacks. Every public method funnels into one
 * private builder that writes errorCode, errorMessage and result into an org.json object.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回调处理类
 */

public class ResultCallBack {
    public static final int FAIL_CODE = 1;
    public static final String FAIL_MESSAGE = "失败";

    public static final int SUCCESS_CODE = 0;
    public static final String SUCCESS_MESSAGE = "成功";

    public static final int CANCEL_CODE = -1;
    public static final String CANCEL_MESSAGE = "取消";


    private String onResultCallBack(final int errorCode, String errorMessage, Object result) {

        String resultObject = null;
        JSONObject jsonObject = new JSONObject();

        try {
            // Appending "" turns the int into text, for example -1 becomes "-1".
            jsonObject.put("errorCode", errorCode + "");
            jsonObject.put("errorMessage", errorMessage);
            // org.json drops a key whose value is null, so the fail(String) and cancel strings
            // have no result key.
            jsonObject.put("result", result);
            resultObject = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultObject;
    }

    public String onSuccessResult(Object result) {

        return onResultCallBack(SUCCESS_CODE, "", result);

    }

    public String onFailResult(String errorMessage) {

        return onResultCallBack(FAIL_CODE, errorMessage, null);

    }

    /**
     * Overloads are picked by static type: a String argument goes to onFailResult(String), while
     * anything else, even a String typed as Object, lands here with the fixed failure message.
     */
    public String onFailResult(Object result) {

        return onResultCallBack(FAIL_CODE, FAIL_MESSAGE, result);

    }

    public String onCancelResult(String message) {

        return onResultCallBack(CANCEL_CODE, message, null);

    }

}
