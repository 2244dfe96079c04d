/*
 * Fetches the express tracking records for one order and hands them to whichever screen owns the
 * controller. quryLogistics shows the loading dialog and posts the orderId as JSON. On success,
 * dealData dismisses the dialog, parses a list of ExpressInfos and passes it to a
 * LogisticsActivity or a ReturnDetailActivity. On failure, status 603 reissues the same request;
 * any other status dismisses the dialog, shows the error and lets a LogisticsActivity show its
 * error state. TAG labels the request so that cancelRequest can cancel it.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.LogisticsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ReturnDetailActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.ExpressInfos;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class LogisticsController extends BaseController {
    private String TAG = LogisticsController.class.getSimpleName();

    public LogisticsController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void quryLogistics(final String orderId) {
        TAG = LogisticsController.class.getSimpleName();
        showLoadDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        String url = ApiContext.BASE_UC_URL + "/api/front/orders/queryExpressInfo";
        VolleyRequestUtil.requestPostJsonString(url, TAG, param, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // A 603 reply restarts the whole request with the same orderId and leaves the
                // dialog up. This repeats for as long as 603 keeps coming back.
                if(errorMessage.getStatusCode()==603){
                    quryLogistics(orderId);
                }else{
                    dissMissDialog();
                    showErrorMsg(errorMessage);
                    errorData();
                }
            }
        });
    }

    private void dealData(String data) {
        dissMissDialog();
        try {
            List<ExpressInfos> bean = new Gson().fromJson(data, new TypeToken<List<ExpressInfos>>() {
            }.getType());
            // A null list, which Gson returns for empty input, leaves the screen unchanged.
            if (bean == null || bean.equals("")) {

            } else {
                if (mBaseActivity instanceof LogisticsActivity) {
                    ((LogisticsActivity)mBaseActivity).initNetData(bean);
                }else if (mBaseActivity instanceof ReturnDetailActivity) {
                    ((ReturnDetailActivity)mBaseActivity).initLogistics(bean);
                }
            }
        } catch (Exception e) {
            // A parse error is caught here, so malformed JSON shows a toast instead of crashing.
            // The dialog was already dismissed at the top of the method.
            MyToast.showToast(mBaseActivity,"加载失败");
        }
    }

    private void errorData(){
        if (mBaseActivity instanceof LogisticsActivity) {
            ((LogisticsActivity)mBaseActivity).errorData();
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
