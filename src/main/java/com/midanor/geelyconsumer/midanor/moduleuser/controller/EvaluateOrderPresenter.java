/*
 * Submits an order evaluation: the EvaluateBody is serialized to JSON, posted with the token, and
 * the response body is read as a boolean. A loading dialog is shown for each attempt and hidden
 * first thing in both callbacks. On 603 the submit runs again, and on true the success screen
 * opens and the current one closes.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateOrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateSuccessActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.EvaluateBody;
import com.google.gson.Gson;

public class EvaluateOrderPresenter extends BaseHost {

    private static final String requestTag = "evaluateOrder";

    public EvaluateOrderPresenter(BaseActivity activity) {
        super(activity);
    }

    public void submitEvaluation(final EvaluateBody evaluateBody) {
        // Each attempt shows its own dialog and its callback hides it, so a 603 retry pairs one
        // show with one hide.
        showLoadingDialog();
        String url = AppConfig.apiBaseUrl + "/api/front/orders/assess";
        Log.e(requestTag, url);
        Gson gson = new Gson();
        String param = gson.toJson(evaluateBody);
        Log.e(requestTag, param);
        VolleyRequests.postBodyWithToken(url, requestTag, param, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                handleEvaluateResult(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                // code 603: retry the same request
                if (error.getCode() == 603) {
                    // Resends the same EvaluateBody object, which is serialized again on the
                    // retry.
                    submitEvaluation(evaluateBody);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    private void handleEvaluateResult(String result) {
        Log.e(requestTag, result);
        // A null or empty body does nothing here: no toast and no navigation.
        if (!TextUtils.isEmpty(result)) {
            // Boolean.valueOf is true only for "true" in any letter case, so "TRUE" succeeds while
            // "1" or "ok" takes the failure branch. That branch casts activity to
            // EvaluateOrderActivity without a check, so this presenter requires that host.
            if (Boolean.valueOf(result)) {
                // The success screen is started before this one finishes, so the user moves on to
                // it instead of returning to the previous page.
                activity.startActivity(new Intent(activity, EvaluateSuccessActivity.class));
                activity.finish();
            } else {
                ((EvaluateOrderActivity) activity).showToast("评价失败");
            }
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

}
