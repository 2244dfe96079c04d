/*
 * Checks a mobile number with its password through a GET, and changes the mobile number with a
 * captcha through a JSON POST. On success each passes the body to dealData, which calls
 * verifySuccess on the owning activity only when the body is exactly "true". A 603 failure repeats
 * the same request; other failures go to showErrorMsg. TAG is overwritten by each request, and
 * cancelRequest cancels by the last value set.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterMobilePwdActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterNewMobileActivity;
import com.midanor.geelyconsumer.midanor.utils.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class AlterMobileController extends BaseController {
    /**
     * Empty until a request sets it, so cancelRequest before any request cancels the tag "".
     */
    public String TAG = "";

    public AlterMobileController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * 验证手机密码的合法性
     */
    public void verifyMobile(final String mobile, final String pwd) {
        TAG = "verify_mobile";
        // Both values go in the query string, so they are URL-encoded first; for example a
        // password containing & would otherwise split into a second parameter.
        String url = ApiContext.BASE_UC_URL + "/api/user/verifyMobileByPassword?mobile=" +
                encodeParam(mobile) + "&password=" + encodeParam(pwd);

        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                Log.d(TAG + "==成功==", errorMessage.getMessage());
                // On each 603 the same mobile and password are sent again.
                if (errorMessage.getStatusCode() == 603) {
                    verifyMobile(mobile, pwd);
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    /**
     * 对查询参数做URL编码，避免特殊字符破坏请求
     */
    private String encodeParam(String value) {
        if (value == null) {
            // Returning null makes string concatenation put the text null into the URL.
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 手机号码更新
     */
    public void resetMobile(final String mobile, final String code) {
        TAG = "rest_mobile";
        HashMap<String, String> param = new HashMap<>();
        param.put("newMobile", mobile);
        param.put("captcha", code);
        // Unlike verifyMobile this goes to the UAA base URL, and the parameters travel in the JSON
        // body rather than the URL.
        String url = ApiContext.BASE_UAA_URL + "/api/user/resetMobile";
        VolleyRequestUtil.postRequestJsonString(url, TAG, param, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                if (errorMessage.getStatusCode() == 603) {
                    resetMobile(mobile, code);
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    private void dealData(String data) {
        // Any other body, such as "false", ends here with no call and no message.
        if (data.equals("true")) {
            if (mBaseActivity instanceof AlterMobilePwdActivity) {
                ((AlterMobilePwdActivity) mBaseActivity).verifySuccess();
            } else if (mBaseActivity instanceof AlterNewMobileActivity) {
                ((AlterNewMobileActivity) mBaseActivity).verifySuccess();
            }
        }
    }

    private void errorMsg(String msg) {
        Tools.showToast(msg);
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
