/*
 * Submits an order evaluation as a JSON POST and moves the user on according to the reply.
 * evaluateOrder shows a loading dialog, serializes the EvaluateBody with Gson and posts it, then
 * dismisses the dialog on both success and failure. dealData reads the reply text as a boolean:
 * true opens EvaluateSuccessActivity and closes the current screen, and anything else shows a
 * failure toast. A 603 failure resubmits the same body.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateOrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateSuccessActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.EvaluateBody;
import com.google.gson.Gson;

public class EvaluateOrderController extends BaseController {

    /**
     * One fixed tag for every request this controller sends, so cancelRequest reaches all of them.
     */
    private static final String TAG = "evaluateOrder";

    public EvaluateOrderController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void evaluateOrder(final EvaluateBody evaluateBody){
        showLoadDialog();
        String url= ApiContext.BASE_UC_URL+"/api/front/orders/assess";
        Log.e(TAG,url);
        Log.e(TAG,new Gson().toJson(evaluateBody));
        VolleyRequestUtil.requestPostJsonString(url, TAG,new Gson().toJson(evaluateBody), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                dealData(data);
            }
            @Override
            public void onFetchFail(final CallbackMessage errorMessage) {
                dissMissDialog();
                // The dialog was just dismissed, and the retry opens a new one. No attempt count
                // is kept, so each 603 repeats the post.
                if (errorMessage.getStatusCode()== 603){
                    evaluateOrder(evaluateBody);
                }else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    private void dealData(String data){
        Log.e(TAG, data);
        // A null or empty reply does nothing: no navigation and no toast.
        if (!TextUtils.isEmpty(data)) {
            // Boolean.valueOf is true only for "true" in any letter case. A reply such as "1" or
            // "{}" is false and leads to the failure toast.
            Boolean isSuccess = Boolean.valueOf(data);
            // The failure branch casts the host to EvaluateOrderActivity, so any other host
            // activity throws ClassCastException here.
            if (isSuccess){
                // The success screen starts before finish(), so it takes this screen's place
                // instead of the user returning to the form.
                mBaseActivity.startActivity(new Intent(mBaseActivity, EvaluateSuccessActivity.class));
                mBaseActivity.finish();
            }else {
                ((EvaluateOrderActivity)mBaseActivity).showToast("评价失败");
            }
        }
    }


    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
