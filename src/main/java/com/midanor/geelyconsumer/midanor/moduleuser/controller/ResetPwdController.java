/*
 * Checks a mobile number against its password and resets a password, then signals success to
 * whichever of four account screens owns the controller. verifyMobile sends the credentials as
 * query parameters, and resetPwd posts the new password. Both route the response through dealData,
 * which acts only on the body true. Both re-issue themselves on status 603, while other failures
 * toast the server message.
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
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterMobilePwdActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterNewMobileActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ResetPasswordActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ResetPasswordConfirmActivity;
import com.midanor.geelyconsumer.midanor.utils.Tools;

import java.util.HashMap;

/**
 * 重置密码
 */

public class ResetPwdController extends BaseController {
    /**
     * Both request methods use verify_mobile, so cancelRequest cancels whichever of them is
     * pending.
     */
    private String TAG = "";


    public ResetPwdController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void verifyMobile(final String mobile, final String pwd) {
        TAG = "verify_mobile";
        // Both values go through Uri.encode so characters like & or = in the password cannot split
        // the query.
        String url = ApiContext.BASE_UC_URL + "/api/user/verifyMobileByPassword"
                + "?mobile=" + Uri.encode(mobile) + "&password=" + Uri.encode(pwd);
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                if (errorMessage.getStatusCode() == 603)
                    verifyMobile(mobile, pwd);
                else
                    errorMsg(errorMessage.getMessage());
            }
        });
    }

    public void resetPwd(final String pwd) {
        TAG = "verify_mobile";

        HashMap<String, String> param = new HashMap<>();
        // Only the new password is sent; no mobile number or code is part of this body.
        param.put("password", pwd);

        String url = ApiContext.BASE_UAA_URL + "/api/user/resetPassword";
        VolleyRequestUtil.postRequestJsonString(url, TAG, param, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                Log.d(TAG + "==成功==", data);
                dealData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                Log.d(TAG + "==成功==", errorMessage.getMessage());
                if (errorMessage.getStatusCode() == 603)
                    resetPwd(pwd);
                else
                    errorMsg(errorMessage.getMessage());
            }
        });
    }

    private void dealData(String da) {
        // Any body other than true, including false, is ignored without feedback; the first
        // matching activity type gets verifySuccess.
        if (da.equals("true")) {
            if (mBaseActivity instanceof AlterMobilePwdActivity)
                ((AlterMobilePwdActivity) mBaseActivity).verifySuccess();
            else if (mBaseActivity instanceof AlterNewMobileActivity)
                ((AlterNewMobileActivity) mBaseActivity).verifySuccess();
            else if (mBaseActivity instanceof ResetPasswordActivity)
                ((ResetPasswordActivity) mBaseActivity).verifySuccess();
            else if (mBaseActivity instanceof ResetPasswordConfirmActivity)
                ((ResetPasswordConfirmActivity) mBaseActivity).verifySuccess();
        }
    }

    /**
     * Shows the message carried by the failure, not a fixed text.
     */
    private void errorMsg(String msg) {
        Tools.showToast(msg);
    }


    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
