/*
 * Asks the server for an online payment link for a set of orders and hands it to PayModeActivity
 * to open. The request body is a PayBean built from the order ids, the chosen pay method, the
 * stored user id and a fixed machine value. The reply is read as JSON for its redirectUrl. Error
 * 603 rebuilds and re-sends the request.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PayModeActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.PayBean;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

import com.midanor.geelyconsumer.common.data.error.ApiError;

public class PayModePresenter extends BaseHost {

    /**
     * Tag of the pay-link request, used by cancelRequest. It is empty until requestPayUrl runs.
     */
    private String requestTag = "";

    public PayModePresenter(BaseActivity activity) {
        super(activity);
    }

    public void requestPayUrl(final List<String> orderIds, final String payMethod) {
        showLoadingDialog();
        PayBean payBean = new PayBean();
        // The stored long user id becomes the open id as text; with no stored id the default 0
        // gives "0".
        payBean.setOpenId(SharedPreferencesUtil.getLong("user_id", 0) + "");
        payBean.setPayMachine(2);
        payBean.setPayMethod(payMethod);
        payBean.setOrderIds(orderIds);

        // Set before sending, so cancelRequest matches the pending request.
        requestTag = "PaymentModeController_GetPayUrl";
        VolleyRequests.postBodyWithToken(AppConfig.commonBaseUrl + "/api/front/mpay/onlinePays", requestTag, new Gson().toJson(payBean).toString(), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                hideLoadingDialog();
                // The body must be a JSON object with a "redirectUrl" string. Anything else throws
                // and the user is told that payment could not start; pay() is not called.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String redirectUrl = jsonObject.getString("redirectUrl");
                    // Only a PayModeActivity host receives the URL. Any other host gets neither
                    // the URL nor a toast.
                    if (activity instanceof PayModeActivity) {
                        ((PayModeActivity) activity).pay(redirectUrl);
                    }
                } catch (Exception e) {
                    MyToast.showToast(activity, "支付链接获取失败");
                }
            }

            @Override
            public void onFetchFail(ApiError code) {
                hideLoadingDialog();
                // A retry calls requestPayUrl again, which rebuilds the PayBean, so the stored
                // user id is read afresh each time.
                if (code.getCode() == 603) {
                    requestPayUrl(orderIds, payMethod);
                } else {
                    // Other errors go only to the shared handler; this class shows no toast for
                    // them.
                    handleRequestError(code);
                }
            }
        });

    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
