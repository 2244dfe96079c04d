/*
 * Loads the user's paged test-drive booking records and passes them to ReservationActivity.
 * getDriverList posts the caller's parameter map while a loading dialog is shown and retries on
 * status 603. On success it parses the body into RspReservation and hands over its data.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ReservationActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspReservation;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 我的预约
 */
public class ReservationController extends BaseController {
    /**
     * Set to test_driver by each request so cancelRequest can find it.
     */
    private String TAG = "";

    public ReservationController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    //获取列表
    public void getDriverList(final HashMap<String, String> param) {
        showLoadDialog();
        TAG = "test_driver";
        String url = ApiContext.CART_ORDER_URL + "/api/common/drive/pagingMyDriveRecord";
        VolleyRequestUtil.requestPostJsonString(url, TAG, param, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                dealData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                // The retry reuses the same map, so the same page is requested again; the dialog
                // is dismissed and then reshown by the repeated call.
                if (errorMessage.getStatusCode() == 603)
                    getDriverList(param);
                else
                    showErrorMsg(errorMessage);
            }
        });
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            // A null result makes the getData call throw, and malformed JSON makes the parse
            // throw; the catch turns either into a load-failed toast.
            RspReservation bean = gson.fromJson(data, RspReservation.class);
            // Only a ReservationActivity host receives the data.
            if (mBaseActivity instanceof ReservationActivity)
                ((ReservationActivity) mBaseActivity).initUIData(bean.getData());
        } catch (Exception e) {
            MyToast.showToast(mBaseActivity, "加载失败");
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
