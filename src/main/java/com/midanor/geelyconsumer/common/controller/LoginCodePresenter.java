/*
 * Requests an SMS verification code for a mobile number and drives the login screen's countdown
 * and error state from the reply. The request tag is rebuilt on each call and kept in a field, so
 * cancelRequest cancels only the latest request.
 */
package com.midanor.geelyconsumer.common.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.Tools;

public class LoginCodePresenter extends BaseHost {

    private String tag = "";

    public LoginCodePresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void requestLoginCode(String mobile,String action){
        // The tag is the action followed by "get_captcha", so action "login" gives
        // "loginget_captcha"; the same string is passed as the request tag below.
        tag = action + "get_captcha";
        VolleyRequests.getWithTokenLegacy(AppConfig.serverBase + "/api/user/sms?mobile=" + mobile,action+"get_captcha", new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                // Only a body of exactly "true" counts as sent; any other success body shows
                // nothing and starts no timer.
                if(result.equals("true")){
                    Tools.showToast("验证码将发送至您手机");
                    // The countdown runs only when the host is a LoginActivity; other hosts just
                    // get the toast.
                    if(activity instanceof LoginActivity){
                        ((LoginActivity)(activity)).startTime();
                    }
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                MyToast.showMsg(activity, "验证码获取失败");
                // Failure always shows a toast; a LoginActivity host is also told through
                // getCodeError.
                if(activity instanceof LoginActivity){
                    ((LoginActivity)(activity)).getCodeError();
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(tag);
    }
}
