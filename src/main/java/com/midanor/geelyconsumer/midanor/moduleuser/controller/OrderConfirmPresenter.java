/*
 * Runs the order confirmation step. It posts the selected SKU spec ids to load confirmation data,
 * and it posts the filled-in order to confirm it. Results go back to whichever of three confirm
 * activities hosts this presenter, matched with instanceof, so a host of any other type gets no
 * refresh, no error view and no navigation. Both requests show the loading dialog before sending
 * and hide it in their callbacks. Only the fetch stores its tag in requestTag, which cancelRequest
 * uses.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.content.Intent;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleOrderBean;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PaySuccessActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.OrderDetail;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReqOrderInfo;
import com.google.gson.Gson;

import java.util.List;

public class OrderConfirmPresenter extends BaseHost {

    /**
     * Tag of the latest fetch. It stays empty until fetchOrderDetail runs, and cancelRequest
     * passes it on as it is.
     */
    private String requestTag = "";

    public OrderConfirmPresenter(BaseActivity activity) {
        super(activity);
    }

    public void fetchOrderDetail(final List<String> skuSpecIds) {
        // Set before sending, so a cancelRequest made while the fetch is pending matches this
        // request.
        requestTag = "get_order_detail";
        showLoadingDialog();
        // The id list goes as a JSON array body, for example ["a","b"]. The reply is parsed later
        // by refreshOrderData into a type chosen by the host's class.
        VolleyRequests.postBodyWithToken(AppConfig.commonBaseUrl + "/api/common/orders/getConfirmInfo", requestTag, new Gson().toJson(skuSpecIds), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                hideLoadingDialog();
                refreshOrderData(response);
            }

            @Override
            public void onFetchFail(ApiError code) {
                hideLoadingDialog();
                // Error 603 re-sends the same id list. There is no counter, so each further 603
                // reply sends again and shows and hides the dialog again.
                if (code.getCode() == 603) {
                    fetchOrderDetail(skuSpecIds);
                } else {
                    // Any other error goes to the shared handler first and then switches the host
                    // to its error view.
                    handleRequestError(code);
                    showErrorView();
                }
            }
        });
    }

    public void submitOrder(final ReqOrderInfo orderInfo) {
        showLoadingDialog();
        // This request uses its own fixed tag, not requestTag, so cancelRequest never cancels it.
        VolleyRequests.postBodyWithToken(AppConfig.commonBaseUrl + "/api/front/orders/confirms", "ConfirmOrderInfo",
                new Gson().toJson(orderInfo).toString(),
                new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String response) {
                        hideLoadingDialog();
                        // Only a body of exactly true sends the host to its pay screen. Any other
                        // successful body, including false or a quoted "true", takes the
                        // success-screen path.
                        if (response.equals("true")) {
                            if (activity instanceof OrderConfirmActivity) {
                                ((OrderConfirmActivity) activity).turnToPayActivity();
                            } else if (activity instanceof VehiclePartConfirmActivity) {
                                ((VehiclePartConfirmActivity) activity).turnToPayActivity();
                            } else if (activity instanceof VehicleConfirmActivity) {
                                ((VehicleConfirmActivity) activity).turnToPayActivity();
                            }
                        } else {
                            // Opens PaySuccessActivity and finishes this screen, so back does not
                            // return to the confirm form. The toast reports that payment
                            // succeeded.
                            Intent intent = new Intent();
                            intent.setClass(activity, PaySuccessActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                            Tools.showToast("支付成功");
                        }
                    }

                    @Override
                    public void onFetchFail(ApiError code) {
                        // Here the dialog is not hidden before a 603 retry. The retried
                        // submitOrder calls showLoadingDialog again.
                        if (code.getCode() == 603) {
                            submitOrder(orderInfo);
                        } else {
                            // Other errors hide the dialog and go to the shared handler. No error
                            // view is shown, so the form stays as the user left it.
                            hideLoadingDialog();
                            handleRequestError(code);
                        }
                    }
                });
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

    /**
     * Chooses the response type by host class: OrderConfirmActivity and VehiclePartConfirmActivity
     * both get an OrderDetail, and VehicleConfirmActivity gets a VehicleOrderBean. Nothing here
     * catches an exception from Gson.
     */
    private void refreshOrderData(String response) {
        Gson gson = new Gson();
        if (activity instanceof OrderConfirmActivity) {
            OrderDetail orderDetail = gson.fromJson(response, OrderDetail.class);
            ((OrderConfirmActivity) activity).refreshData(orderDetail);
        } else if (activity instanceof VehicleConfirmActivity) {
            VehicleOrderBean orderInfo = gson.fromJson(response, VehicleOrderBean.class);
            ((VehicleConfirmActivity) activity).refreshData(orderInfo);
        } else if (activity instanceof VehiclePartConfirmActivity) {
            OrderDetail orderDetail = gson.fromJson(response, OrderDetail.class);
            ((VehiclePartConfirmActivity) activity).refreshData(orderDetail);
        }
    }

    /**
     * Uses the same instanceof dispatch as refreshOrderData, for the failure path of the fetch.
     */
    private void showErrorView() {
        if (activity instanceof OrderConfirmActivity) {
            ((OrderConfirmActivity) activity).showErrorView();
        } else if (activity instanceof VehicleConfirmActivity) {
            ((VehicleConfirmActivity) activity).showErrorView();
        } else if (activity instanceof VehiclePartConfirmActivity) {
            ((VehiclePartConfirmActivity) activity).showErrorView();
        }
    }

}
