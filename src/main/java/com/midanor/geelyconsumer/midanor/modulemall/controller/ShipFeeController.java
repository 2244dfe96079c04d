/*
 * Queries the shipping fee for an order and region and passes the raw response text to the confirm
 * activity that owns the controller. getShopFee posts an empty JSON body with orderId and
 * regionCode in the query. A success body goes straight to setShipFee, and a failure is ignored.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderConfirmActivity;

public class ShipFeeController extends BaseController {

    /**
     * Nothing in this class assigns TAG, so getShopFee sends under "" and cancelRequest cancels
     * requests tagged "".
     */
    private String TAG = "";

    public ShipFeeController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * onFetchSuccess checks only mBaseActivity, so a controller built from a fragment delivers the
     * fee to no host.
     */
    public ShipFeeController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public void getShopFee(final String orderId, final String cityCode) {
        // cityCode is sent as the regionCode parameter, and neither value is encoded.
        String url = ApiContext.BASE_UC_URL + "/api/front/orders/queryShipFee?orderId=" + orderId+"&regionCode="+cityCode;
        VolleyRequestUtil.requestPostJsonString(url, TAG, "", new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                // Unlike PointToMoneyController, the body is passed on even when empty. Only
                // VehiclePartConfirmActivity and OrderConfirmActivity receive it.
                if (mBaseActivity instanceof VehiclePartConfirmActivity) {
                    ((VehiclePartConfirmActivity) mBaseActivity).setShipFee(data);
                } else if (mBaseActivity instanceof OrderConfirmActivity) {
                    ((OrderConfirmActivity) mBaseActivity).setShipFee(data);
                }
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {

            }
        });
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
