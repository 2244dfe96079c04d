/*
 * Changes the account's phone number in two steps. verifyMobileByPassword checks the current
 * credentials with a GET, and resetMobile posts the new number with its captcha as JSON. Both hand
 * a successful body to handleVerifyResult, which notifies AlterMobilePwdActivity or
 * AlterNewMobileActivity, whichever hosts the controller. Failures with code 603 re-send the same
 * request; other failures go to the shared handler.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.net.Uri;
import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterMobilePwdActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterNewMobileActivity;

import java.util.HashMap;

/**
 * description :验证码业务中间层
 *
 */
public class MobileController extends BaseHost {
    // 请求tag
    public String requestTag = "";


    public MobileController(BaseActivity activity) {
        super(activity);
    }

    /**
     * 验证（通过密码验证）
     */
    public void verifyMobileByPassword(final String account, final String password) {
        requestTag = "verify_mobile";
        // Both values are Uri.encode'd into the query string so that characters such as "&" or "="
        // in the password do not split it.
        String url = AppConfig.BASE_URL + "/api/user/verifyMobileByPassword?mobile=" + Uri.encode(account) + "&password=" + Uri.encode(password);
        VolleyRequests.get(url, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                handleVerifyResult(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                Log.d(requestTag + "==成功==", error.getMessage());
                if (error.getCode() == 603) {
                    verifyMobileByPassword(account, password);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    /**
     * 修改手机号
     */
    public void resetMobile(final String newMobile, final String captcha) {
        requestTag = "rest_mobile";
        // Unlike the GET above, this call uses USER_URL and sends the fields as a JSON body with
        // the token.
        String url = AppConfig.USER_URL + "/api/user/resetMobile";
        HashMap<String, String> params = new HashMap<>();
        params.put("newMobile", newMobile);
        params.put("captcha", captcha);
        VolleyRequests.postJsonWithToken(url, requestTag, params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                handleVerifyResult(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                if (error.getCode() == 603) {
                    resetMobile(newMobile, captcha);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    /**
     * 处理请求返回的数据
     *
     * @param result 返回的Json
     */
    private void handleVerifyResult(String result) {
        // Only the exact body "true" counts as success; any other body, such as "false", produces
        // no callback to the activity.
        if (result.equals("true")) {
            if (activity instanceof AlterMobilePwdActivity) {
                ((AlterMobilePwdActivity) activity).verifySuccess();
            } else if (activity instanceof AlterNewMobileActivity) {
                ((AlterNewMobileActivity) activity).verifySuccess();
            }
        }
    }

    /**
     * 显示提示信息(Toast)
     *
     * @param notice 提示内容
     */
    private void showMessage(String notice) {
        Tools.showToast(notice);
    }


    @Override
    public void cancelRequest() {
        // Cancels under whichever tag was set last, "verify_mobile" or "rest_mobile".
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
