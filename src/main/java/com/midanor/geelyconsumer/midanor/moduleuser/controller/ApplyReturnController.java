/*
 * Submits an after-sale refund request with a prebuilt body string and, on success, tells the
 * hosting ApplyReturnActivity to move to its next screen. A loading dialog covers the request, and
 * both callbacks hide it before doing anything else. A failure with code 603 re-sends the same
 * params; any other failure goes to the shared error handler.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ApplyReturnActivity;

/**
 * description :申请售后
 */
public class ApplyReturnController extends BaseHost {
    // 请求tag
    private String requestTag = "";

    public ApplyReturnController(BaseActivity activity) {
        super(activity);
    }

    public void applyReturn(final String params) {
        // The tag is kept in the field so that cancelRequest can cancel this call by it.
        requestTag = "applyReturnService";
        showLoadingDialog();
        VolleyRequests.postBodyWithToken(AppConfig.BASE_URL + "/api/front/orders/refundApply", requestTag, params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                turnToNextActivity();
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                if (error.getCode() == 603) {
                    applyReturn(params);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    private void turnToNextActivity() {
        // The instanceof check lets any BaseActivity host this controller; with any other host
        // type, a successful refund does nothing further.
        if (activity instanceof ApplyReturnActivity) {
            ((ApplyReturnActivity) activity).turnToNextActivity();
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
