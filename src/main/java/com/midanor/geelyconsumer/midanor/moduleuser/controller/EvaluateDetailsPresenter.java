/*
 * Loads the assessment details of one order by its id, logs the URL and the response, parses the
 * reply into EvaluateOrderDetailsInfo and hands it to EvaluateOrderDetailsActivity.refreshUI. The
 * tag is a fixed constant, so cancelRequest cancels every request this class sends. A 603 failure
 * reloads with the same id; any other failure goes to handleRequestError.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateOrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.EvaluateOrderDetailsInfo;
import com.google.gson.Gson;

public class EvaluateDetailsPresenter extends BaseHost {

    /**
     * Static and fixed, so every instance and every retry shares this one tag. It is also the log
     * tag for the URL and the response.
     */
    private static final String requestTag = "getDealerList";

    public EvaluateDetailsPresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadAssessDetails(final long orderId) {
        // orderId is a long appended in decimal; for example 1024 gives getAssess?orderId=1024.
        String url = AppConfig.apiBaseUrl + "/api/common/orders/getAssess?orderId=" + orderId;
        Log.e(requestTag, url);
        VolleyRequests.getWithToken(url, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                handleAssessDetails(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                // code 603: retry the same request
                if (error.getCode() == 603) {
                    // Reuses the same orderId and fixed tag, so cancelRequest still cancels it.
                    loadAssessDetails(orderId);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    private void handleAssessDetails(String result) {
        Log.e(requestTag, result);
        Gson gson = new Gson();
        // The try covers both the parse and the refreshUI call, so an exception from either one
        // shows the failure toast instead of escaping the callback.
        try {
            EvaluateOrderDetailsInfo evaluateOrderDetailsInfo = gson.fromJson(result, EvaluateOrderDetailsInfo.class);
            // When the host is another activity, the parsed object is dropped without any message.
            if (activity instanceof EvaluateOrderDetailsActivity) {
                ((EvaluateOrderDetailsActivity) activity).refreshUI(evaluateOrderDetailsInfo);
            }
        } catch (Exception e) {
            MyToast.showToast(activity, "加载失败");
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

}
