/*
 * Queries the shipping fee for an order and delivery region and hands the raw response text to the
 * confirm activity that created this presenter. Both values are sent as query parameters with an
 * empty POST body. Only VehiclePartConfirmActivity and OrderConfirmActivity hosts receive the
 * result, and failures produce no callback.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderConfirmActivity;

public class ShipFeePresenter extends BaseHost {

    private String requestTag = "";

    public ShipFeePresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * A fragment host can build this presenter, but the success handler dispatches only to
     * activity hosts.
     */
    public ShipFeePresenter(BaseFragment fragment) {
        super(fragment);
    }

    public void loadShipFee(String orderId, String regionCode){
        // orderId and regionCode are concatenated as given, e.g. order 7 and region 1 give
        // queryShipFee?orderId=7&regionCode=1.
        VolleyRequests .postBodyWithToken(AppConfig.baseUrl + "/api/front/orders/queryShipFee?orderId="+orderId+"&regionCode="+regionCode,
                requestTag, "", new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        // The result is passed on unchecked, even when empty.
                        if (activity instanceof VehiclePartConfirmActivity){
                            ((VehiclePartConfirmActivity)activity).setShipFee(result);
                        }else if (activity instanceof OrderConfirmActivity){
                            ((OrderConfirmActivity)activity).setShipFee(result);
                        }
                    }

                    // Failures, including code 603, are neither retried nor reported.
                    @Override
                    public void onFetchFail(ApiError error) {

                    }
                });
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
