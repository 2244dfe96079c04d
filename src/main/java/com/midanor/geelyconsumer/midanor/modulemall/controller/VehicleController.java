/*
 * Sends the vehicle detail screen's network calls and routes each outcome back to the hosting
 * activity. These calls add a vehicle to the cart, submit a direct purchase order and load a SKU's
 * details. Each method sets the shared TAG field before passing its URL to VolleyRequestUtil, and
 * cancelRequest drops pending calls by those tag names. A failure with status 603 resends the same
 * request with the same argument, and any other failure goes to showErrorMsg. Results reach the
 * screen only when the host is a VehicleDetailActivity, through turnToNextActivity, initNetData or
 * onError.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleDetailActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleDetail;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

/**
 * 详情页网络请求的事情
 */

public class VehicleController extends BaseController {
    /**
     * Request tag and log prefix; each public method overwrites it, so callbacks that read it see
     * the name of the method called most recently.
     */
    private String TAG = "";

    public VehicleController(BaseActivity activity) {
        super(activity);
    }

    public VehicleController(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Posts the given JSON body to the cart-submit endpoint; a toast appears only when the
     * response body is exactly the string true, and any other success body is ignored silently.
     */
    public void putVehicleToCarts(final String data) {
        TAG = "putVehicleToCarts";
        String url = ApiContext.CART_ORDER_URL + "/api/front/carts/vehicle/submit";
        VolleyRequestUtil.requestPostJsonString(url, TAG, data, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                if (result.equals("true")) {
                    Tools.showToast("加入成功！");
                }
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // Status 603 resends the same body through this method again with no count kept
                // between attempts, and shows no error for that case.
                if (errorMessage.getStatusCode() == 603) {
                    putVehicleToCarts(data);
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    //车辆直接购买
    public void buyVehicle(final String data) {
        TAG = "buyVehicle";
        // The loading dialog opened here is dismissed first in both callbacks, including before a
        // 603 resend, which opens a new one.
        showLoadDialog();
        String url = ApiContext.CART_ORDER_URL + "/api/front/orders/submit";
        VolleyRequestUtil.requestPostJsonString(url, TAG, data, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                dissMissDialog();
                Log.d(TAG + "==成功==", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when orderId is absent, so such a body lands in the catch
                    // and shows the failure toast instead of navigating.
                    String orderId = jsonObject.getString("orderId");
                    if (orderId != null && !orderId.equals("")) {
                        // For example, a result of {"orderId":"A1"} passes both checks and opens
                        // the next screen with A1, but only when the host is a
                        // VehicleDetailActivity.
                        if (mBaseActivity instanceof VehicleDetailActivity) {
                            ((VehicleDetailActivity) mBaseActivity).turnToNextActivity(orderId);
                        }
                    }
                } catch (Exception e) {
                    MyToast.showMsg(mBaseActivity, "网络加载失败，请稍后重试");
                }
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                if (errorMessage.getStatusCode() == 603) {
                    buyVehicle(data);
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    public void getVehicleDetail(final String skuId) {
        TAG = "getVehicleDetail";
        // skuId is appended to the query string as given, with no encoding.
        String url = ApiContext.CART_ORDER_URL + "/api/vehicle/skus/withDetail?skuId=" + skuId;
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                Log.d(TAG + "==成功==", result);
                dealSuccessData(result);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                if (errorMessage.getStatusCode() == 603) {
                    getVehicleDetail(skuId);
                } else {
                    // Non-603 failures call onError as well as showing the message; a parse
                    // failure in dealSuccessData reaches the same onError.
                    onError();
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    private void onError() {
        if (mBaseActivity instanceof VehicleDetailActivity) {
            ((VehicleDetailActivity) mBaseActivity).onError();
        }
    }

    /**
     * Maps the detail JSON to a VehicleDetail with Gson and hands it to initNetData; only
     * JsonSyntaxException is caught here.
     */
    private void dealSuccessData(String result) {
        try {
            Gson gson = new Gson();
            // A malformed body is caught, and the activity then gets onError.
            VehicleDetail vehicleDetail = gson.fromJson(result, VehicleDetail.class);
            if (mBaseActivity instanceof VehicleDetailActivity) {
                ((VehicleDetailActivity) mBaseActivity).initNetData(vehicleDetail);
            }
        } catch (JsonSyntaxException e) {
            onError();
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels the requests of every method of this controller, whichever was called last.
        MyApplication.cancelAllRequestWithTag("putVehicleToCarts");
        MyApplication.cancelAllRequestWithTag("buyVehicle");
        MyApplication.cancelAllRequestWithTag("getVehicleDetail");
    }
}
