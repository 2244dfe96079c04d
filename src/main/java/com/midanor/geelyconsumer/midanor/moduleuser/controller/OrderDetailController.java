/*
 * Fetches one order's details by id for two detail screens, one for equipment orders and one for
 * vehicle orders. Each public method posts {"id": id} as JSON to its own endpoint and records its
 * tag in TAG for cancelRequest. On success it hands the raw body to a parser that builds the bean
 * and passes it to the matching screen type. Failures other than status 603 put that screen into
 * its error state and show the message, while 603 sends the same request again.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Data;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.VehicleOrderDetailActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.OrderDetailRoot;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.RspVehicleData;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * OrderDetailController
 */
public class OrderDetailController extends BaseController {

    /**
     * Holds whichever of the two fetch tags was set last; cancelRequest cancels by it.
     */
    private String TAG = "";

    public OrderDetailController(BaseActivity baseActivity) {
        super(baseActivity);
    }


    /**
     * 获取配件订单详情
     */
    public void getVehiclePartOrderDetail(final String id) {
        showLoadDialog();
        TAG = "getVehiclePartOrderDetail";
        // With id "42" the posted body is {"id":"42"}.
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        String url = ApiContext.BASE_UC_URL + "/api/common/orders/getEquipOrderDetail";
        VolleyRequestUtil.requestPostJsonString(url, TAG, new Gson().toJson(param), new IRequestCallback() {

            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                dealData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                // On 603 the same id is requested again, and the loading dialog is shown again.
                if (errorMessage.getStatusCode() == 603) {
                    getVehiclePartOrderDetail(id);
                } else {
                    // The error state is set on the screen before the message is shown.
                    dealFailData();
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    /**
     * The body is parsed twice, as OrderDetailRoot and as Data, and both objects go to the screen
     * together. An exception from either parse or from initNetData is caught and shown as a
     * load-failure toast, leaving the screen as it was.
     */
    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            OrderDetailRoot bean = gson.fromJson(data, OrderDetailRoot.class);
            Data d = gson.fromJson(data, Data.class);
            // Other screen types receive nothing, though both parses have already run.
            if (mBaseActivity instanceof OrderDetailsActivity) {
                ((OrderDetailsActivity) mBaseActivity).initNetData(bean, d);
            }
        } catch (Exception e) {
            MyToast.showToast(mBaseActivity, "加载失败");
        }
    }

    private void dealFailData() {
        if (mBaseActivity instanceof OrderDetailsActivity) {
            ((OrderDetailsActivity) mBaseActivity).initErrorShow();
        }
    }

    /**
     * 获取车辆订单
     */
    public void getVehicleOrderDetail(final String id) {
        showLoadDialog();
        TAG = "getVehicleOrderDetail";
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        String url = ApiContext.BASE_UC_URL + "/api/common/orders/getOrderDetail";
        VolleyRequestUtil.requestPostJsonString(url, TAG, new Gson().toJson(param), new IRequestCallback() {

            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                dealVehicleData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                if (errorMessage.getStatusCode() == 603) {
                    getVehicleOrderDetail(id);
                } else {
                    onFailData();
                    showErrorMsg(errorMessage);
                }
            }
        });

    }

    /**
     * Only the vehicle detail screen is told about the failure.
     */
    private void onFailData() {
        if (mBaseActivity instanceof VehicleOrderDetailActivity) {
            ((VehicleOrderDetailActivity) mBaseActivity).initErrorData();
        }
    }

    /**
     * 车辆订单数据处理
     */
    private void dealVehicleData(String data) {
        Gson gson = new Gson();
        // The body is parsed as RspVehicleData and passed on only to the vehicle detail screen.
        RspVehicleData bean = gson.fromJson(data, RspVehicleData.class);
        if (mBaseActivity instanceof VehicleOrderDetailActivity) {
            ((VehicleOrderDetailActivity) mBaseActivity).initRspData(bean);
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels whichever fetch set TAG last.
        MyApplication.cancelAllRequestWithTag(TAG);
    }

}
