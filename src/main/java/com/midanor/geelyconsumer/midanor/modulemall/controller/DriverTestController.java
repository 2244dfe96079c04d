/*
 * Drives a test-drive booking form in DriverTestActivity through three requests: sending an SMS
 * captcha, checking the captcha, and submitting the reservation JSON. Results go back through
 * activity methods: startTime after a captcha is sent, turnToNextStep after it is accepted,
 * turnToNextActivity after the booking succeeds, and getCodeError or setClick on failure. Each
 * call overwrites TAG, so cancelRequest cancels only the most recent request. Only the activity
 * constructor exists, and every callback checks mBaseActivity alone.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.net.Uri;
import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.midanor.geelyconsumer.midanor.utils.Tools;

import java.util.HashMap;

public class DriverTestController extends BaseController {
    private String TAG = "";

    public DriverTestController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * 获取验证码
     */
    public void getMobileCaptcha(String phone, String requestTag) {
        // The caller's tag comes first: a requestTag of "reg" gives "regget_captcha", so different
        // screens get different tags.
        TAG = requestTag + "get_captcha";
        String url = ApiContext.BASE_TEST_DRIVER + "/api/common/drive/sendSmsCaptcha?mobile=" + phone;
        VolleyRequestUtil.requestGet(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                // Only a body of exactly true counts as sent. Any other successful body does
                // nothing, with no toast and no countdown.
                if (data.equals("true")) {
                    Tools.showToast("验证码将发送至您手机");
                    if (mBaseActivity instanceof DriverTestActivity) {
                        ((DriverTestActivity) mBaseActivity).startTime();
                    }
                }
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // Every failure shows the toast and calls getCodeError. Unlike the other two
                // requests, this one has no 603 retry.
                MyToast.showMsg(mBaseActivity, "验证码获取失败");
                if (mBaseActivity instanceof DriverTestActivity) {
                    ((DriverTestActivity) mBaseActivity).getCodeError();
                }
            }
        });
    }

    /**
     * 验证手机号
     * @param account 手机号
     * @param code    验证码
     */
    public void verifyAccount(final String account, final String code){
        TAG = "verify_mobile";
        HashMap<String,String> param = new HashMap<String, String>() ;
        // Both values go through Uri.encode because they sit in the query string; without it, a
        // character such as + or & in them would change how the query is read.
        String url = ApiContext.BASE_TEST_DRIVER+ "/api/common/drive/validateSmsCaptcha?captcha=" + Uri.encode(code) + "&mobile=" + Uri.encode(account);
        param.put("mobile", account) ;
        param.put("captcha", code) ;

        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                // Any successful body moves the form to the next step; the response content is not
                // inspected.
                if (mBaseActivity instanceof DriverTestActivity){
                    ((DriverTestActivity)mBaseActivity).turnToNextStep();
                }
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                Log.d("RegisterGetCode==失败==", errorMessage.getMessage());
                // A 603 status repeats the check with the same account and code. Other failures
                // call setClick before showing the error.
                if (errorMessage.getStatusCode() == 603) {
                    verifyAccount(account, code);
                } else {
                    if (mBaseActivity instanceof DriverTestActivity) {
                        ((DriverTestActivity) mBaseActivity).setClick();
                    }
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    /**
     * 创建试驾预约
     */
    public void createDriver(final String bean){
        TAG = "test_driver";
        String url = ApiContext.CART_ORDER_URL + "/api/admin/drive/clientReservation";
        // bean is sent as the raw JSON request body.
        VolleyRequestUtil.requestPostJsonString(url, TAG, bean, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                // Any non-null body moves on to the next activity; its content is not inspected.
                if (data != null){
                    if (mBaseActivity instanceof DriverTestActivity){
                        ((DriverTestActivity)mBaseActivity).turnToNextActivity();
                    }
                }

            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // A 603 status resubmits the same JSON. Other failures call setClick and then show
                // the error.
                if (errorMessage.getStatusCode() == 603) {
                    createDriver(bean);
                } else {
                    if (mBaseActivity instanceof DriverTestActivity) {
                        ((DriverTestActivity) mBaseActivity).setClick();
                    }
                    showErrorMsg(errorMessage);
                }
            }
        });

    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
