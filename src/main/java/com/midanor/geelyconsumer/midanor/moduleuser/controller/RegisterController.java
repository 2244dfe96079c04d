/*
 * Requests SMS and email verification codes and submits mobile or email registrations to the
 * user-account service, then tells the owning registration screen the outcome. Each call sets TAG
 * and prefixes it with the caller's requestTag to form mRequestTag, and cancelRequest later
 * cancels by mRequestTag. Screen updates are dispatched by checking the host activity's concrete
 * type, so a host of another type gets toasts but no callbacks. Captcha requests count as
 * successful only when the body is exactly the text true.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.net.Uri;
import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterNewMobileActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.RegisterActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.RegisterIdentityAndTremsActivity;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.midanor.geelyconsumer.midanor.utils.Tools;

import java.util.HashMap;

/**
 * 注册
 */

public class RegisterController extends BaseController {
    /**
     * Fixed suffix of the current request's tag; it is public and rewritten by every request
     * method.
     */
    public String TAG = "";
    /**
     * Caller prefix plus TAG; for requestTag "reg" and a captcha call it becomes "regget_captcha".
     * Only the latest value is kept.
     */
    private String mRequestTag = "";

    public RegisterController(BaseActivity baseActivity) {
        super(baseActivity);

    }

    /**
     * 获取短信验证码
     */
    public void getMobileCaptcha(String phone, String requestTag) {
        TAG = "get_captcha";
        // Uri.encode percent-escapes the number so characters such as + survive in the query
        // string.
        String url = ApiContext.BASE_UAA_URL + "/api/user/sms" + "?mobile=" + Uri.encode(phone);
        mRequestTag = requestTag + TAG;
        VolleyRequestUtil.requestGet(url, mRequestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String str) {
                // Any body other than true, including false, leaves the screen unchanged and shows
                // nothing, so the countdown only starts on a confirmed send.
                if (str.equals("true")) {
                    Tools.showToast("验证码将发送至您手机");
                    if (mBaseActivity instanceof RegisterActivity)
                        ((RegisterActivity) mBaseActivity).startTime();
                    else if (mBaseActivity instanceof AlterNewMobileActivity)
                        ((AlterNewMobileActivity) mBaseActivity).startTime();
                }
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                MyToast.showMsg(mBaseActivity, "验证码获取失败");
                // Failure notifies the same two host types as success, through getCodeError
                // instead of startTime, after the failure toast.
                if (mBaseActivity instanceof RegisterActivity)
                    ((RegisterActivity) mBaseActivity).getCodeError();
                else if (mBaseActivity instanceof AlterNewMobileActivity)
                    ((AlterNewMobileActivity) mBaseActivity).getCodeError();
            }
        });

    }

    /**
     * 获取邮箱验证码
     */
    public void getEmailCaptcha(String email, String requestTag) {
        TAG = "get_captcha";
        String url = ApiContext.BASE_UAA_URL + "/api/user/emailCode" + "?email=" + Uri.encode(email);
        mRequestTag = requestTag + TAG;
        VolleyRequestUtil.requestGet(url, mRequestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String str) {
                // The email captcha only informs the user; no host screen is notified on success
                // or failure.
                Log.d("RegisterGetCode==成功==", str);
                if (str.equals("true"))
                    Tools.showToast("验证码将发送至您的邮箱");
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                Tools.showToast("验证码获取失败");
            }
        });

    }

    /**
     * 注册
     */
    public void registerByMobile(String wd_tel1, String wd_pwd, String captcha
            , String invitationCode, String nickName, String requestTag) {
        TAG = "reg_user";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", wd_tel1);
        params.put("passwd", wd_pwd);
        // The single password is sent as both passwd and passwdConfirm, so the confirmation field
        // always matches.
        params.put("passwdConfirm", wd_pwd);
        params.put("captcha", captcha);
        params.put("invitationCode", invitationCode);
        params.put("nickname", nickName);
        // behavior, media, terminal and category are fixed values sent with every mobile
        // registration.
        params.put("behavior", "register");
        params.put("media", "consumer_app");
        params.put("terminal", "app");
        params.put("category", "10");

        String url = ApiContext.BASE_UAA_URL + "/api/user/registerByMobile";
        mRequestTag = requestTag + TAG;
        VolleyRequestUtil.requestPostJsonString(url, mRequestTag, params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String str) {

                // Any successful response advances the flow; the body is not inspected.
                if (mBaseActivity instanceof RegisterActivity)
                    ((RegisterActivity) mBaseActivity).turnToNextActivity();
                else if (mBaseActivity instanceof RegisterIdentityAndTremsActivity)
                    ((RegisterIdentityAndTremsActivity) mBaseActivity).toNextActivity();
            }


            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // Shows the server-supplied error details, while the email path shows a fixed
                // text.
                showErrorMsg(errorMessage);
            }
        });

    }

    /**
     * 邮箱注册
     */
    public void registerByEmail(String email, String captcha, String password,
                                String invitationCode, String requestTag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("passwd", password);
        params.put("passwdConfirm", password);
        params.put("captcha", captcha);
        params.put("invitationCode", invitationCode);
        params.put("category", "10");
        // TAG is set before mRequestTag is built below, so the cancel tag still ends in reg_user.
        TAG = "reg_user";

        String url = ApiContext.BASE_UAA_URL + "/api/user/registerByEmail";
        mRequestTag = requestTag + TAG;
        VolleyRequestUtil.requestPostJsonString(url, mRequestTag, params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String str) {
                if (mBaseActivity instanceof RegisterActivity)
                    ((RegisterActivity) mBaseActivity).turnToNextActivity();
                else if (mBaseActivity instanceof RegisterIdentityAndTremsActivity)
                    ((RegisterIdentityAndTremsActivity) mBaseActivity).toNextActivity();

            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // Failure shows a fixed message and discards the server's error.
                Tools.showToast("注册失败");
            }
        });

    }

    @Override
    public void cancelRequest() {
        // Uses mRequestTag rather than TAG, because the requests were queued under the prefixed
        // tag.
        MyApplication.cancelAllRequestWithTag(mRequestTag);
    }
}
