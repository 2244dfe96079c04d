/*
 * Loads the saved evaluation for one order and shows it on the details screen. getDetails sends a
 * GET request carrying the orderId. On success, dealData parses the reply into
 * EvaluateOrderDetailsInfo and hands it to refreshUI, but only when the host is
 * EvaluateOrderDetailsActivity. A 603 failure repeats the same request, and any other failure goes
 * to showErrorMsg.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateOrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.EvaluateOrderDetailsInfo;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.google.gson.Gson;

public class EvaluateOrderDetailsController extends BaseController {

    /**
     * A single fixed tag is shared by every request here; cancelRequest cancels by this value.
     */
    private static final String TAG = "getDealerList";

    public EvaluateOrderDetailsController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getDetails(final long orderId){
        // The long is appended in decimal, so orderId 42 gives "...getAssess?orderId=42".
        String url= ApiContext.BASE_UC_URL+"/api/common/orders/getAssess?orderId="+orderId;
        Log.e(TAG,url);
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dealData(data);
            }
            @Override
            public void onFetchFail(final CallbackMessage errorMessage) {
                // Retries with the same orderId and no attempt limit.
                if (errorMessage.getStatusCode() == 603) {
                    //状态码603时再次请求
                    getDetails(orderId);
                }else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    private void dealData(String data){
        Log.e(TAG, data);
        Gson gson = new Gson();
        // The try also covers refreshUI, so an exception thrown while refreshing the screen shows
        // the same "load failed" toast as a parse error.
        try {
            EvaluateOrderDetailsInfo evaluateOrderDetailsInfo = gson.fromJson(data,EvaluateOrderDetailsInfo.class);
            // With any other host, the parsed object is dropped without a message.
            if (mBaseActivity instanceof EvaluateOrderDetailsActivity) {
                ((EvaluateOrderDetailsActivity) mBaseActivity).refreshUI(evaluateOrderDetailsInfo);
            }
        }catch (Exception e){
            MyToast.showToast(mBaseActivity,"加载失败");
        }
    }



    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
