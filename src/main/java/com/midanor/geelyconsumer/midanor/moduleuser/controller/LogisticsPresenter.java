/*
 * Fetches express tracking for one order by posting a map containing only orderId, with the token.
 * The reply is parsed as a list of ExpressInfos and handed to LogisticsActivity or
 * ReturnDetailActivity. The loading dialog stays up across 603 retries; only the success path and
 * a non-603 failure hide it. A non-603 failure also puts LogisticsActivity into its error state
 * through notifyLoadError.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.LogisticsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ReturnDetailActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.ExpressInfos;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class LogisticsPresenter extends BaseHost {

    private String requestTag = "";

    public LogisticsPresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadExpressInfo(final String orderId) {
        // Reset to empty on every call. cancelRequest cancels by this same value.
        requestTag = "";
        // On a 603 retry this runs again while the earlier dialog is still showing. The hide comes
        // once, from handleExpressInfo or from the non-603 branch.
        showLoadingDialog();
        // Single-entry map; for example orderId "A1" gives {orderId=A1}, and
        // postJsonWithTokenLegacy sends it.
        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        VolleyRequests.postJsonWithTokenLegacy(AppConfig.apiBaseUrl + "/api/front/orders/queryExpressInfo", requestTag, param, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                handleExpressInfo(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                // code 603: retry the same request
                if (error.getCode() == 603) {
                    loadExpressInfo(orderId);
                } else {
                    hideLoadingDialog();
                    handleRequestError(error);
                    notifyLoadError();
                }
            }
        });
    }

    private void handleExpressInfo(String result) {
        // The dialog is hidden before parsing, so it is already gone when a parse failure shows
        // the toast.
        hideLoadingDialog();
        try {
            Gson gson = new Gson();
            // The TypeToken keeps the generic List<ExpressInfos> type, so Gson builds a typed
            // list. An empty body or a JSON null parses to null.
            List<ExpressInfos> expressInfosList = gson.fromJson(result, new TypeToken<List<ExpressInfos>>() {
            }.getType());
            // Only a non-null list passes. An empty list still reaches the activity.
            if (expressInfosList != null && !expressInfosList.equals("")) {
                if (activity instanceof LogisticsActivity) {
                    ((LogisticsActivity) activity).initNetData(expressInfosList);
                } else if (activity instanceof ReturnDetailActivity) {
                    ((ReturnDetailActivity) activity).initLogistics(expressInfosList);
                }
            }
        } catch (Exception e) {
            MyToast.showToast(activity, "加载失败");
        }
    }

    /**
     * Only LogisticsActivity has an error state here; ReturnDetailActivity gets only what
     * handleRequestError does.
     */
    private void notifyLoadError() {
        if (activity instanceof LogisticsActivity) {
            ((LogisticsActivity) activity).errorData();
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

}
