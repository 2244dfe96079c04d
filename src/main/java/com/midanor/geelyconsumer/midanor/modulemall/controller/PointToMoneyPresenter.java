/*
 * Asks the server to turn a point amount into money and passes the raw response text to the
 * confirm or detail activity that owns this presenter. The point value travels as a query
 * parameter with an empty POST body. Hosts are matched by instanceof in a fixed order and only the
 * first match receives setPointMoney. Failures produce no callback, so the host keeps whatever
 * amount it showed before.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.VehicleOrderDetailActivity;

public class PointToMoneyPresenter extends BaseHost {

    /**
     * Stays empty until loadPointToMoney runs, so a cancelRequest before that uses the empty tag.
     */
    private String requestTag = "";

    public PointToMoneyPresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadPointToMoney(String point) {
        // The tag is fixed, so cancelRequest cancels every pending request sent under this tag.
        requestTag = "pointToMoney";
        // The point string is concatenated into the query as given, e.g. point 500 yields
        // pointToMoney?point=500.
        VolleyRequests .postBodyWithToken(AppConfig.baseUrl + "/api/front/orders/pointToMoney?point="+point,
                        requestTag, "", new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        // A null or empty response is dropped without calling any host.
                        if (result!=null&&!result.equals("")){
                            // Only the first matching activity type receives the value, and the
                            // string is passed on unparsed.
                            if (activity instanceof VehiclePartConfirmActivity){
                                ((VehiclePartConfirmActivity)activity).setPointMoney(result);
                            }else if (activity instanceof VehicleConfirmActivity){
                                ((VehicleConfirmActivity)activity).setPointMoney(result);
                            }else if (activity instanceof OrderConfirmActivity){
                                ((OrderConfirmActivity)activity).setPointMoney(result);
                            }else if (activity instanceof OrderDetailsActivity){
                                ((OrderDetailsActivity)activity).setPointMoney(result);
                            }else if (activity instanceof VehicleOrderDetailActivity){
                                ((VehicleOrderDetailActivity)activity).setPointMoney(result);
                            }
                        }
                    }

                    // Failures, including code 603, are neither retried nor passed to
                    // handleRequestError.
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
