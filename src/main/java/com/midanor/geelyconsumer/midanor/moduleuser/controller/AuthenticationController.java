/*
 * Runs captcha-based account checks for either a phone number or an email address. getCaptcha asks
 * the user service to send a code, verifyMobile checks a code, and resetPassword sets a new
 * password using a code. Each method tests the input with FormatUtil.isMobilePhone to pick its
 * endpoint or form keys, and it reports back only when the host is an AuthenticationActivity.
 * Every call overwrites the single public requestTag, so cancelRequest cancels requests under the
 * most recently set tag.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.net.Uri;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AuthenticationActivity;

import java.util.HashMap;

/**
 * description :验证码业务中间层
 *
 */
public class AuthenticationController extends BaseHost {
    // 请求tag
    public String requestTag = "";


    public AuthenticationController(BaseActivity activity) {
        super(activity);
    }

    /**
     * 获取验证码
     */
    public void getCaptcha(final String emailOrMobile) {
        requestTag = "get_captcha";
        String url;
        if (FormatUtil.isMobilePhone(emailOrMobile)) {
            // Uri.encode escapes characters such as "+" or "@" so the account arrives as a single
            // query value.
            url = AppConfig.USER_URL + "/api/user/sms?mobile=" + Uri.encode(emailOrMobile);
        } else {
            url = AppConfig.USER_URL + "/api/user/emailCode?email=" + Uri.encode(emailOrMobile);
        }
        VolleyRequests.get(url, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                // Only the literal body "true" starts the countdown and shows the toast; any other
                // successful body is ignored without feedback.
                if (result.equals("true")) {
                    if (activity instanceof AuthenticationActivity) {
                        ((AuthenticationActivity) activity).startTime();
                    }
                    Tools.showToast("验证码将发送至您手机");
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                // Code 603 re-issues the same captcha request for the same account, and this
                // repeats for as long as the server answers 603.
                if (error.getCode() == 603) {
                    getCaptcha(emailOrMobile);
                }else{
                    handleRequestError(error);
                    // Other failures are first reported by the shared handler, and then the
                    // activity's error() is called as well.
                    if (activity instanceof AuthenticationActivity) {
                        ((AuthenticationActivity) activity).error();
                    }
                }
            }
        });
    }

    /**
     * 验证（通过验证码验证的方式）
     */
    public void verifyMobile(final String emailOrMobile, final String captcha) {
        requestTag = "verify_mobile";
        String url;
        HashMap<String, String> params = new HashMap<>();
        // Both branches post to the same verifyMobile URL; only the form key differs, "mobile" for
        // phone numbers and "email" otherwise.
        if (FormatUtil.isMobilePhone(emailOrMobile)) {
            url = AppConfig.USER_URL + "/api/user/verifyMobile";
            params.put("mobile", emailOrMobile);
            params.put("captcha", captcha);
        } else {
            url = AppConfig.USER_URL + "/api/user/verifyMobile";
            params.put("email", emailOrMobile);
            params.put("captcha", captcha);
        }
        VolleyRequests.postFormWithToken(url, requestTag, params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                if (activity instanceof AuthenticationActivity) {
                    ((AuthenticationActivity) activity).turnToNextActivity();
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                // Unlike getCaptcha, this callback neither retries on 603 nor calls
                // handleRequestError; it passes the server message straight to showError.
                if (activity instanceof AuthenticationActivity) {
                    ((AuthenticationActivity) activity).showError(error.getMessage());
                }
            }
        });
    }

    /**
     * 修改密码的接口
     */
    public void resetPassword(final String emailOrMobile, final String captcha, final String password) {
        // Shares the "verify_mobile" tag with verifyMobile, so cancelRequest cannot tell the two
        // requests apart.
        requestTag = "verify_mobile";
        String url;
        HashMap<String, String> params = new HashMap<>();
        // Phone numbers and emails go to separate endpoints; both send the same captcha and
        // password plus a fixed category of "10".
        if (FormatUtil.isMobilePhone(emailOrMobile)) {
            url = AppConfig.USER_URL + "/api/user/forgotPasswordByMobile";
            params.put("mobile", emailOrMobile);
            params.put("captcha", captcha);
            params.put("password", password);
            params.put("category", "10");
        } else {
            url = AppConfig.USER_URL + "/api/user/forgotPasswordByEmail";
            params.put("email", emailOrMobile);
            params.put("captcha", captcha);
            params.put("password", password);
            params.put("category", "10");
        }
        VolleyRequests.postFormWithToken(url, requestTag, params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                if (activity instanceof AuthenticationActivity) {
                    ((AuthenticationActivity) activity).turnToNextActivity();
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                if (activity instanceof AuthenticationActivity) {
                    ((AuthenticationActivity) activity).showError(error.getMessage());
                }
            }
        });
    }


    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

}
