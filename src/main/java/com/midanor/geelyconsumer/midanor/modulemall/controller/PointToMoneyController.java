/*
 * Asks the order service what a number of points is worth in money. It passes the reply text to
 * the confirm or detail activity that owns the controller. pointToMoney posts under the tag
 * "pointToMoney" with the points in the query string. The response body is handed on as raw text
 * without parsing, and failures are dropped without notice, so the screen keeps its previous
 * amount.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.VehicleOrderDetailActivity;

public class PointToMoneyController extends BaseController {

    /**
     * Empty until pointToMoney sets it, so cancelRequest before that call cancels requests tagged
     * "".
     */
    private String TAG = "";

    public PointToMoneyController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void pointToMoney(final String point) {
        TAG = "pointToMoney";
        // point goes into the URL unencoded, so it must already be a plain query value such as
        // "100".
        String url = ApiContext.BASE_UC_URL + "/api/front/orders/pointToMoney?point=" + point;
        // The empty string is the JSON body; all input travels in the query.
        VolleyRequestUtil.requestPostJsonString(url, TAG, "", new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                // Null or empty replies are skipped, so setPointMoney only receives non-empty
                // text. Five activity types are checked in order, and for any other host the value
                // is dropped.
                if (data != null && !data.equals("")) {
                    if (mBaseActivity instanceof VehiclePartConfirmActivity) {
                        ((VehiclePartConfirmActivity) mBaseActivity).setPointMoney(data);
                    } else if (mBaseActivity instanceof VehicleConfirmActivity) {
                        ((VehicleConfirmActivity) mBaseActivity).setPointMoney(data);
                    } else if (mBaseActivity instanceof OrderConfirmActivity) {
                        ((OrderConfirmActivity) mBaseActivity).setPointMoney(data);
                    } else if (mBaseActivity instanceof OrderDetailsActivity) {
                        ((OrderDetailsActivity) mBaseActivity).setPointMoney(data);
                    }else if (mBaseActivity instanceof VehicleOrderDetailActivity){
                        ((VehicleOrderDetailActivity)mBaseActivity).setPointMoney(data);
                    }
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
