/*
 * Loads the detail of one order for two screens: equipment orders for OrderDetailsActivity and
 * whole-vehicle orders for VehicleOrderDetailActivity. Each fetch posts a one-key JSON body
 * holding the id to its own endpoint and hides the loading dialog on either outcome. On success it
 * parses the body and passes it on only if the host has the matching class. A 603 error re-sends
 * the same id. Other errors set the host's error state and then go to the shared error handler.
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
import com.midanor.geelyconsumer.midanor.modulemall.bean.Data;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.VehicleOrderDetailActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.OrderDetailRoot;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.RspVehicleData;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends BaseHost {

    /**
     * Tag of the most recent fetch of either kind. It is empty until one runs.
     */
    private String requestTag = "";

    public OrderDetailPresenter(BaseActivity activity) {
        super(activity);
    }

    //商品订单
    public void fetchVehiclePartOrderDetail( String id) {
        showLoadingDialog();
        // Set before sending, so cancelRequest can match this pending request.
        requestTag = "getVehiclePartOrderDetail";
        Map<String, String> hashMap = new HashMap<>();
        // The body is a one-entry object; for example, id "42" is sent as {"id":"42"}.
        hashMap.put("id", id);
        VolleyRequests.postBodyWithToken(AppConfig.commonBaseUrl + "/api/common/orders/getEquipOrderDetail", requestTag, new Gson().toJson(hashMap),
                new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String response) {
                        hideLoadingDialog();
                        handleEquipOrderDetail(response);
                    }

                    @Override
                    public void onFetchFail(ApiError code) {
                        hideLoadingDialog();
                        // A 603 error re-sends with the same id and no retry counter.
                        if (code.getCode() == 603) {
                            fetchVehiclePartOrderDetail(id);
                        } else {
                            // The screen's error state is set before the shared handler runs.
                            showEquipOrderError();
                            handleRequestError(code);
                        }
                    }
                });
    }

    /**
     * Parses the same body twice, once as OrderDetailRoot and once as Data, and passes both to the
     * host. An exception from either parse or from initNetData is caught and only shows a
     * load-failed toast.
     */
    private void handleEquipOrderDetail(String response) {
        try {
            OrderDetailRoot orderRoot = new Gson().fromJson(response, OrderDetailRoot.class);
            Data data = new Gson().fromJson(response, Data.class);
            if (activity instanceof OrderDetailsActivity) {
                ((OrderDetailsActivity) activity).initNetData(orderRoot, data);
            }
        } catch (Exception e) {
            MyToast.showToast(activity, "加载失败");
        }
    }

    /**
     * Only OrderDetailsActivity has an error hook on this path; other hosts get nothing.
     */
    private void showEquipOrderError() {
        if (activity instanceof OrderDetailsActivity) {
            ((OrderDetailsActivity) activity).initErrorShow();
        }
    }

    //整车订单
    public void fetchVehicleOrderDetail(final String id) {
        showLoadingDialog();
        // Shares requestTag with the equipment fetch, so cancelRequest cancels only whichever of the
        // two ran last.
        requestTag = "getVehicleOrderDetail";
        Map<String, String> hashMap = new HashMap<>();
        // Uses the same one-key body as the equipment fetch, sent to getOrderDetail instead.
        hashMap.put("id", id);
        VolleyRequests.postBodyWithToken(AppConfig.commonBaseUrl + "/api/common/orders/getOrderDetail", requestTag, new Gson().toJson(hashMap),
                new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String response) {
                        hideLoadingDialog();
                        handleVehicleOrderDetail(response);
                    }

                    @Override
                    public void onFetchFail(ApiError code) {
                        hideLoadingDialog();
                        // A 603 error retries with the same id. Other errors mark the vehicle
                        // screen's error state and then run the shared handler.
                        if (code.getCode() == 603) {
                            fetchVehicleOrderDetail(id);
                        } else {
                            showVehicleOrderError();
                            handleRequestError(code);
                        }
                    }
                });
    }

    /**
     * Only VehicleOrderDetailActivity reacts, and its hook here is initErrorData rather than
     * initErrorShow.
     */
    private void showVehicleOrderError() {
        if (activity instanceof VehicleOrderDetailActivity) {
            ((VehicleOrderDetailActivity) activity).initErrorData();
        }
    }

    /**
     * Like the equipment path, any exception from parsing or the UI call only shows a failure
     * toast.
     */
    private void handleVehicleOrderDetail(String response) {
        try {
            // Parsed once, as a single RspVehicleData that is passed whole to the host.
            RspVehicleData rspVehicleData = new Gson().fromJson(response, RspVehicleData.class);
            if (activity instanceof VehicleOrderDetailActivity) {
                ((VehicleOrderDetailActivity) activity).initRspData(rspVehicleData);
            }
        } catch (Exception e) {
            MyToast.showToast(activity, "加载失败");
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels under whichever tag the last fetch set. Before any fetch the tag is empty.
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
