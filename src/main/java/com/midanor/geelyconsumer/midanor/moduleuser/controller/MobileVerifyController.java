/*
 * Sends phone and password checks to the server. When the reply body is "true", it calls
 * verifySuccess on whichever of four known activity types owns it. Both requests use the tag
 * "verify_mobile", so cancelRequest cancels the most recent one. An error code 603 repeats the
 * same request with the same arguments, and any other error is shown as a toast.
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
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ResetPasswordActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ResetPasswordConfirmActivity;

import java.util.HashMap;

/**
 * 手机验证
 */
public class MobileVerifyController extends BaseHost {
    /**
     * Tag of the latest request, used by cancelRequest; it is empty until a request starts.
     */
    private String requestTag = "";

    public MobileVerifyController(BaseActivity activity) {
        super(activity);
    }


    /**
     * 验证手机
     *
     * @param mobile
     * @param password
     */
    public void verifyMobileByPassword(final String mobile, final String password) {
        requestTag = "verify_mobile";

        // Uri.encode escapes both values, so characters such as & or spaces cannot split the query
        // string.
        String url = AppConfig.apiBaseUrl + "/api/user/verifyMobileByPassword?mobile=" + Uri.encode(mobile) + "&password=" + Uri.encode(password);
        VolleyRequests.getWithToken(url, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                handleVerifyResult(response);
            }

            @Override
            public void onFetchFail(ApiError error) {
                // A 603 code repeats the call with the values captured by the callback.
                if (error.getCode() == 603) {
                    verifyMobileByPassword(mobile, password);
                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }

    /**
     * 重置密码
     *
     * @param password
     */
    public void resetPassword(final String password) {
        requestTag = "verify_mobile";

        // Uses apiBaseUrlAlt instead of apiBaseUrl, and sends the new password in a JSON body
        // built from the map.
        String url = AppConfig.apiBaseUrlAlt + "/api/user/resetPassword";
        HashMap<String, String> map = new HashMap<>();
        map.put("password", password);
        VolleyRequests.postJsonWithToken(url, requestTag, map, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                Log.d(requestTag + "==成功==", response);
                handleVerifyResult(response);
            }

            @Override
            public void onFetchFail(ApiError error) {
                Log.d(requestTag + "==成功==", error.getMessage());
                if (error.getCode() == 603) {
                    // Repeats with the same password, so the server sees the identical body again.
                    resetPassword(password);
                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }

    /**
     * Only the exact body "true" counts as success. Any other body, or an owner outside the four
     * listed classes, is ignored without a message.
     */
    private void handleVerifyResult(String response) {
        if (response.equals("true")) {
            if (activity instanceof AlterMobilePwdActivity) {
                ((AlterMobilePwdActivity) activity).verifySuccess();
            } else if (activity instanceof AlterNewMobileActivity) {
                ((AlterNewMobileActivity) activity).verifySuccess();
            } else if (activity instanceof ResetPasswordActivity) {
                ((ResetPasswordActivity) activity).verifySuccess();
            } else if (activity instanceof ResetPasswordConfirmActivity) {
                ((ResetPasswordConfirmActivity) activity).verifySuccess();
            }
        }
    }

    private void showToast(String message) {
        Tools.showToast(message);
    }

    @Override
    public void cancelRequest() {
        // Cancels by the last tag only. Because both methods use "verify_mobile", this catches
        // either request.
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
