/*
 * Drives the test-drive booking flow against a DriverTestActivity host: sending an SMS captcha,
 * checking it, then posting the reservation. Each step's success calls the next screen action on
 * the activity: startTime, then turnToNextStep, then turnToNextActivity. Failures call
 * getCodeError or setClick on the activity, so the user can try again. verifyCaptcha and
 * submitReservation re-send themselves on a 603 error, but sendCaptcha does not. Each method sets
 * requestTag for cancelRequest before it sends.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.net.Uri;
import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;

import java.util.HashMap;

public class DriverTestPresenter extends BaseHost {
    private String requestTag = "";

    public DriverTestPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * tag is a caller-supplied prefix. The request goes out under tag + "get_captcha", while
     * requestTag stores the literal get_captcha.
     */
    public void sendCaptcha(String phone, String tag) {
        requestTag = "get_captcha";
        // The phone number is concatenated without encoding, unlike the Uri.encode calls in
        // verifyCaptcha.
        String url = AppConfig.captchaBaseUrl + "/api/common/drive/sendSmsCaptcha?mobile=" + phone;

        VolleyRequests.getWithTokenLegacy(url, tag + "get_captcha", new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                // Only a body of exactly true starts the countdown. Any other success body does
                // nothing at all.
                if (result.equals("true")) {
                    Tools.showToast("验证码将发送至您手机");
                    if (activity instanceof DriverTestActivity) {
                        ((DriverTestActivity) activity).startTime();
                    }
                }
            }

            @Override
            public void onFetchFail(ApiError error) {

                // Every failure, including 603, ends here with a toast and getCodeError. There is
                // no retry.
                MyToast.showMsg(activity, "验证码获取失败");
                if (activity instanceof DriverTestActivity) {
                    ((DriverTestActivity) activity).getCodeError();
                }

            }
        });
    }

    public void verifyCaptcha(final String phone, final String captcha) {
        requestTag = "verify_mobile";
        HashMap<String, String> params = new HashMap<>();
        // Both values go through Uri.encode, so characters such as + or & in the captcha cannot
        // break the query string.
        String url = AppConfig.captchaBaseUrl + "/api/common/drive/validateSmsCaptcha?captcha=" +
                Uri.encode(captcha) + "&mobile=" + Uri.encode(phone);
        // The request is a GET built from the URL, so the contents of this map are never sent.
        params.put("mobile", phone);
        params.put("captcha", captcha);

        VolleyRequests.getWithToken(url, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                // Any success body counts as verified. The result string is not inspected.
                if (activity instanceof DriverTestActivity) {
                    ((DriverTestActivity) activity).turnToNextStep();
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                Log.d("RegisterGetCode==失败==", error.getMessage());
                if (error.getCode() == 603) {
                    // A 603 reply retries with the same phone and captcha.
                    verifyCaptcha(phone, captcha);
                } else {
                    if (activity instanceof DriverTestActivity) {
                        ((DriverTestActivity) activity).setClick();
                    }
                    handleRequestError(error);
                }
            }
        });
    }


    /**
     * json is sent as the raw request body, so the caller must already have serialized the
     * reservation.
     */
    public void submitReservation(final String json) {
        requestTag = "test_driver";
        String url = AppConfig.apiBaseUrl + "/api/admin/drive/clientReservation";
        VolleyRequests.postBodyWithToken(url, "test_driver", json, new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                // Only a null result stops the move to the next screen. An empty body still
                // proceeds.
                if (result != null) {
                    if (activity instanceof DriverTestActivity) {
                        ((DriverTestActivity) activity).turnToNextActivity();
                    }
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                if (error.getCode() == 603) {
                    submitReservation(json);
                } else {
                    // setClick runs before the shared handler on every non-603 failure.
                    if (activity instanceof DriverTestActivity) {
                        ((DriverTestActivity) activity).setClick();
                    }
                    handleRequestError(error);
                }
            }
        });
    }


    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
