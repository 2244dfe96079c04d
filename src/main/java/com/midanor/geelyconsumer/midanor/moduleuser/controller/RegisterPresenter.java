/*
 * Handles sign-up: it requests a verification code by SMS or email and registers an account with a
 * mobile number or an email. Each request tag is the caller's behavior string followed by a fixed
 * suffix, and each method also writes requestTag for cancelRequest. Results go back to
 * RegisterActivity, AlterNewMobileActivity or RegisterIdentityAndTremsActivity through instanceof
 * checks. None of these calls shows a loading dialog or retries on 603.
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
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterNewMobileActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.RegisterActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.RegisterIdentityAndTremsActivity;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BaseHost{

    /**
     * Public, and overwritten by each request method, so it holds only the latest tag.
     */
    public String requestTag = "";

    public RegisterPresenter(BaseActivity activity){
        super(activity);
    }

    public void sendSmsCaptcha(String mobile, String behavior) {
        // For example, behavior "register" gives the tag registerget_captcha.
        requestTag = behavior + "get_captcha";
        // The request goes out under the tag object held in requestTag (Volley matches tags by
        // identity), so cancelRequest can cancel it.
        VolleyRequests.getWithTokenLegacy(AppConfig.userBaseUrl + "/api/user/sms?mobile=" + mobile, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                // Only a body of exactly true shows the toast and starts the host's countdown. Any
                // other successful body does nothing visible.
                if (response.equals("true")) {
                    Tools.showToast("验证码将发送至您手机");
                    if(activity instanceof RegisterActivity){
                        ((RegisterActivity)activity).startTime();
                    }else if(activity instanceof AlterNewMobileActivity){
                        ((AlterNewMobileActivity)activity).startTime();
                    }
                }
            }

            @Override
            public void onFetchFail(ApiError code) {
                // Every failure shows the message and lets the host react through getCodeError.
                MyToast.showMsg(activity,"验证码获取失败");
                if(activity instanceof RegisterActivity){
                    ((RegisterActivity)activity).getCodeError();
                }else if(activity instanceof AlterNewMobileActivity){
                    ((AlterNewMobileActivity)activity).getCodeError();
                }
            }
        });
    }

    /**
     * The email is URL-encoded with Uri.encode, so characters such as + stay intact in the query.
     * The mobile number in sendSmsCaptcha is appended without encoding.
     */
    public void sendEmailCaptcha(String email, String behavior) {
        requestTag = "get_captcha";
        // The request goes out under behavior + "get_captcha", while requestTag holds only
        // "get_captcha". Success here does not start any countdown.
        VolleyRequests.getWithTokenLegacy(AppConfig.userBaseUrl + "/api/user/emailCode?email=" + Uri.encode(email), behavior + "get_captcha", new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                Log.d("RegisterGetCode==成功==", response);
                if (response.equals("true")) {
                    Tools.showToast("验证码将发送至您的邮箱");
                }
            }

            @Override
            public void onFetchFail(ApiError code) {
                Tools.showToast("验证码获取失败");
            }
        });
    }

    public void  registerByMobile(String mobile, String passWord, String captcha, String code, String nickName, String behavior){
        // For example, behavior "register" gives the tag registerreg_user.
        requestTag = behavior + "reg_user";
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The one password is sent as both passwd and passwdConfirm, so the two always match.
        params.put("passwd", passWord);
        params.put("passwdConfirm", passWord);
        params.put("captcha", captcha);
        params.put("invitationCode", code);
        params.put("nickname", nickName);
        // The body's behavior field is always register; the behavior argument affects only the
        // tag.
        params.put("behavior", "register");//register 注册注册行为
        params.put("media", "consumer_app");//渠道
        params.put("terminal", "app");
        params.put("category", "10");//身份信息
        VolleyRequests.postJsonWithTokenLegacy(AppConfig.userBaseUrl + "/api/user/registerByMobile", requestTag, params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                // Success moves the host to its next screen without reading the body.
                if(activity instanceof RegisterActivity){
                    ((RegisterActivity)activity).turnToNextActivity();
                }else if(activity instanceof RegisterIdentityAndTremsActivity){
                    ((RegisterIdentityAndTremsActivity)activity).toNextActivity();
                }
            }

            @Override
            public void onFetchFail(ApiError code) {
                // Every failure, 603 included, goes straight to the shared handler.
                handleRequestError(code);
            }
        });

    }

    /**
     * Same flow as registerByMobile but with an email and without the nickname, behavior, media
     * and terminal fields. A failure only shows a registration-failed toast.
     */
    public void registerByEmail(String email,String captcha,String passWord,String code,String behavior) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("passwd", passWord);
        params.put("passwdConfirm", passWord);
        params.put("captcha", captcha);
        params.put("invitationCode", code);
        params.put("category", "10");
        // As with the email captcha, requestTag gets the bare suffix while the request goes out
        // under behavior plus reg_user.
        requestTag="reg_user";
        VolleyRequests.postJsonWithTokenLegacy(AppConfig.userBaseUrl + "/api/user/registerByEmail", behavior+"reg_user", params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                if(activity instanceof RegisterActivity){
                    ((RegisterActivity)activity).turnToNextActivity();
                }else if(activity instanceof RegisterIdentityAndTremsActivity){
                    ((RegisterIdentityAndTremsActivity)activity).toNextActivity();
                }
            }

            @Override
            public void onFetchFail(ApiError code) {
                Tools.showToast("注册失败");
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Cancels under the current value of requestTag.
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
