/*
 * Backs the vehicle detail screen: it loads a vehicle SKU's detail, submits a purchase to obtain
 * an order id, and adds a vehicle to the cart. Each method records its own fixed tag in
 * requestTag, sends with the user token, and on error code 603 calls itself again with the same
 * argument. Successful detail and purchase responses are parsed here and handed to a
 * VehicleDetailActivity host; other hosts receive nothing from them. cancelRequest cancels all
 * three tags at once, without reading requestTag.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleDetailActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleDetail;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

/**
 * 车型详情界面控制类
 */
public class VehiclePresenter2 extends BaseHost {

    /**
     * Holds the tag of the latest request. Each method overwrites it.
     */
    private String requestTag = "";

    // 构造函数
    public VehiclePresenter2(BaseActivity activity) {
        super(activity);
    }

    /**
     * A fragment host is accepted, but parsed results go only to a VehicleDetailActivity activity
     * host.
     */
    public VehiclePresenter2(BaseFragment fragment) {
        super(fragment);
    }


    /**
     * 购买车型
     */
    public void buyVehicle(final String body) {
        requestTag = "buyVehicle";
        // Only the purchase shows a loading dialog; the detail load and the cart add run without
        // one.
        showLoadingDialog();
        VolleyRequests .postBodyWithToken(AppConfig.sbaseUrl + "/api/front/orders/submit",
                        requestTag, body, new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        hideLoadingDialog();
                        Log.d(requestTag + "==成功==", result);

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A missing orderId key throws JSONException and falls into the catch,
                            // so the network-failure toast appears although the request succeeded;
                            // an empty id does nothing.
                            String orderId = jsonObject.getString("orderId");
                            if (orderId != null && !orderId.equals("")) {
                                if (activity instanceof VehicleDetailActivity) {
                                    ((VehicleDetailActivity) activity).turnToNextActivity(orderId);
                                }

                            }
                        } catch (Exception e) {
                            // Catches anything thrown by parsing or by turnToNextActivity.
                            MyToast.showMsg(activity,"网络加载失败，请稍后重试");
                        }

                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        // The dialog closes first; a 603 retry opens it again through buyVehicle.
                        hideLoadingDialog();
                        if (error.getCode() == 603) {
                            buyVehicle(body);
                        } else {
                            handleRequestError(error);
                        }
                    }
                });
    }

    /**
     * 加载车型信息
     */
    public void loadVehicleDetail(final String skuId) {
        requestTag = "getVehicleDetail";
        // The SKU id is appended to the query as given, e.g. skuId 42 gives withDetail?skuId=42.
        VolleyRequests .getWithToken(AppConfig.sbaseUrl + "/api/vehicle/skus/withDetail" + "?skuId=" + skuId,
                requestTag, new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {

                        Log.d(requestTag + "==成功==", result);
                        parseVehicleDetail(result);
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        if (error.getCode() == 603) {
                            loadVehicleDetail(skuId);
                        } else {
                            // The activity's onError runs before the generic handler, as on the
                            // parse-failure path in parseVehicleDetail.
                            dispatchError();
                            handleRequestError(error);
                        }
                    }
                });
    }

    private void dispatchError() {
        if (activity instanceof VehicleDetailActivity) {
            ((VehicleDetailActivity) activity).onError();
        }
    }

    private void parseVehicleDetail(String result) {
        try {
            Gson gson = new Gson();
            // Gson returns null for empty input, and that null is passed to initNetData unchanged.
            // A syntax error is caught, and the activity then gets onError.
            VehicleDetail mVehicleDetail = gson.fromJson(result, VehicleDetail.class);
            if (activity instanceof VehicleDetailActivity) {
                ((VehicleDetailActivity) activity).initNetData(mVehicleDetail);
            }
        } catch (JsonSyntaxException e) {
            dispatchError();
        }

    }


    /**
     * 添加到购物车
     */
    public void putVehicleToCarts(final String body) {
        requestTag = "putVehicleToCarts";
        VolleyRequests .postBodyWithToken(AppConfig.sbaseUrl + "/api/front/carts/vehicle/submit",
                        requestTag, body, new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        // Only the exact response text true shows the success toast; any other
                        // successful body is ignored.
                        if (result.equals("true")) {
                            Tools.showToast("加入成功！");
                        }
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        // A 603 re-posts the same body; other errors skip the host and go straight
                        // to handleRequestError.
                        if (error.getCode() == 603) {
                            putVehicleToCarts(body);
                        } else {
                            handleRequestError(error);
                        }
                    }
                });
    }

    @Override
    public void cancelRequest() {
        // Cancels the requests of every method of this presenter, whichever was called last.
        MyApplication.cancelAllRequestWithTag("buyVehicle");
        MyApplication.cancelAllRequestWithTag("getVehicleDetail");
        MyApplication.cancelAllRequestWithTag("putVehicleToCarts");
    }
}
