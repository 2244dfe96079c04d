/*
 * Loads one page of product reviews for an EvaluateListActivity host. loadEvaluateList posts a
 * caller-built JSON body with the stored token and shows a loading dialog that both callbacks
 * hide. A 603 error re-sends the same body, and other errors go to the shared BaseHost handler.
 * showEvaluate parses the reply into RsponeEvaluate and passes it to the activity, or shows a
 * data-error toast.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.midanor.modulemall.activity.EvaluateListActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RsponeEvaluate;
import com.google.gson.Gson;

public class EvaluatePresenter extends BaseHost {
    private String requestTag = "";

    public EvaluatePresenter(BaseActivity activity) {
        super(activity);
    }


    /**
     * The paging and filter fields live in json, which the caller builds. This method does not add
     * or check them.
     */
    public void loadEvaluateList(final String json) {
        requestTag = "getEvaluateList";
        String url = AppConfig.apiBaseUrl + "/api/front/assess/pageAssess";

        showLoadingDialog();

        VolleyRequests.postBodyWithToken(url, requestTag, json, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                showEvaluate(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                if (error.getCode()==603){
                    loadEvaluateList(json);
                }else {
                    handleRequestError(error);
                }
            }
        });

    }


    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

    private void showEvaluate(String result) {
        Gson gson = new Gson();
        RsponeEvaluate rsponeResult = null;
        try {
            // A parse exception is swallowed and leaves rsponeResult null, which falls into the
            // toast branch below.
            rsponeResult = gson.fromJson(result, RsponeEvaluate.class);
        } catch (Exception e) {

        }
        // The toast also appears when parsing succeeds but the host is not an
        // EvaluateListActivity.
        if (rsponeResult != null && activity instanceof EvaluateListActivity) {
            ((EvaluateListActivity) activity).initNetData(rsponeResult);
        } else {
            MyToast.showMsg(activity, "数据错误");
        }
    }
}
