/*
 * Loads and submits order-confirmation data for three kinds of confirm screens, choosing the
 * screen by the runtime type of mBaseActivity. getOrderDetail posts the list of ids as JSON.
 * dealOrderDetail then parses the reply into the bean type that screen expects and hands it over,
 * while dealError shows that screen's error view. confirmOrderInfo posts the filled request and
 * either asks the screen to open payment or, when the reply is anything other than the exact text
 * "true", opens PaySuccessActivity and closes the current screen. Both requests send themselves
 * again on status 603.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.content.Intent;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleOrderBean;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PaySuccessActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.OrderDetail;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReqOrderInfo;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

/**
 * OrderConfirm
 */
public class OrderConfirmController extends BaseController {

    /**
     * Tag of the most recent getOrderDetail request, used by cancelRequest. confirmOrderInfo sends
     * under its own fixed tag and does not change this field.
     */
    private String TAG = "";

    public OrderConfirmController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getOrderDetail(final List<String> param) {
        TAG = "get_order_detail";
        showLoadDialog();
        String url =  ApiContext.BASE_UC_URL + "/api/common/orders/getConfirmInfo";
        // The id list goes out as a bare JSON array, so a list of "a1" and "b2" becomes
        // ["a1","b2"].
        VolleyRequestUtil.requestPostJsonString(url, TAG, new Gson().toJson(param), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                dealOrderDetail(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                // Status 603 posts the same list again through a fresh call, which shows the
                // loading dialog again. No count of attempts is kept.
                if (errorMessage.getStatusCode() == 603) {
                    getOrderDetail(param);
                } else {
                    // Any other failure shows the server message and then switches the screen to
                    // its error view.
                    showErrorMsg(errorMessage);
                    dealError();
                }
            }
        });
    }

    /**
     * No loading dialog is shown for this request, unlike getOrderDetail.
     */
    public void confirmOrderInfo( final ReqOrderInfo data) {
        String url =  ApiContext.BASE_UC_URL + "/api/front/orders/confirms";
        VolleyRequestUtil.requestPostJsonString(url, "ConfirmOrderInfo",
                new Gson().toJson(data).toString(), new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String data) {
                        // Only the exact body "true" leads to the payment screen. Any other body,
                        // "false" or empty included, takes the branch that opens the success
                        // screen.
                        if(data.equals("true")){
                            // A screen of any other type gets no call here.
                            if(mBaseActivity instanceof OrderConfirmActivity){
                                ((OrderConfirmActivity)mBaseActivity).turnToPayActivity();
                            }else if(mBaseActivity instanceof  VehiclePartConfirmActivity){
                                ((VehiclePartConfirmActivity)mBaseActivity).turnToPayActivity();
                            }else if(mBaseActivity instanceof VehicleConfirmActivity){
                                ((VehicleConfirmActivity)mBaseActivity).turnToPayActivity();
                            }
                        }else{
                            Intent intent = new Intent();
                            intent.setClass(mBaseActivity, PaySuccessActivity.class);
                            mBaseActivity.startActivity(intent);
                            // Finishing the confirm screen means Back from the success screen does
                            // not return to it.
                            mBaseActivity.finish();
                            Tools.showToast("支付成功");
                        }
                    }

                    @Override
                    public void onFetchFail(CallbackMessage errorMessage) {
                        // On 603 the same ReqOrderInfo object is serialized and posted again.
                        if (errorMessage.getStatusCode() == 603) {
                            confirmOrderInfo(data);
                        } else {
                            showErrorMsg(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void cancelRequest() {
        // Cancels by the current TAG, which only getOrderDetail sets.
        MyApplication.cancelAllRequestWithTag(TAG);
    }

    /**
     * The same JSON is parsed as VehicleOrderBean for the vehicle screen and as OrderDetail for
     * the other two. For any other screen type nothing is parsed.
     */
    private void dealOrderDetail(String msg) {
        Gson gson = new Gson();
        if (mBaseActivity instanceof OrderConfirmActivity) {
            OrderDetail orderDetail = gson.fromJson(msg, OrderDetail.class);
            ((OrderConfirmActivity) mBaseActivity).refreshData(orderDetail);
        }else if(mBaseActivity instanceof  VehicleConfirmActivity){
            VehicleOrderBean orderDetail = gson.fromJson(msg, VehicleOrderBean.class);
            ((VehicleConfirmActivity) mBaseActivity).refreshData(orderDetail);
        }else if(mBaseActivity instanceof  VehiclePartConfirmActivity){
            OrderDetail orderDetail = gson.fromJson(msg, OrderDetail.class);
            ((VehiclePartConfirmActivity) mBaseActivity).refreshData(orderDetail);
        }
    }

    /**
     * Each screen type has its own showErrorView, so the cast must match the runtime type; other
     * types get nothing.
     */
    private void dealError(){
        if (mBaseActivity instanceof OrderConfirmActivity) {
            ((OrderConfirmActivity) mBaseActivity).showErrorView();
        }else if(mBaseActivity instanceof  VehicleConfirmActivity){
            ((VehicleConfirmActivity) mBaseActivity).showErrorView();
        }else if(mBaseActivity instanceof  VehiclePartConfirmActivity){
            ((VehiclePartConfirmActivity) mBaseActivity).showErrorView();
        }
    }
}
