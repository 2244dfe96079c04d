/*
 * Checks vehicle stock for a set of SKU codes and lets a VehicleDetailActivity host update its
 * buttons. loadVehicleStock sends an authenticated GET under the fixed GetVehicleNum tag and
 * ignores failures. parseVehicleStock reads the body as a JSON object that maps each key to a
 * VehicleNumBean and passes the map on only when it is non-empty. There is no loading dialog and
 * no retry, so a failed or unparsable reply leaves the screen unchanged.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleDetailActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleNumBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class VehicleStockPresenter extends BaseHost {
    /**
     * Fixed at construction. loadVehicleStock sends its request with this tag.
     */
    private String requestTag = "GetVehicleNum";

    public VehicleStockPresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadVehicleStock(String ids) {
        // ids is appended as-is. The caller must join and encode the SKU codes in the form the
        // server expects.
        String getVehicleNumURL = AppConfig.apiBaseUrl + "/api/front/stocks/vehicle?skuCodes=" + ids;
        VolleyRequests.getWithToken(getVehicleNumURL, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                parseVehicleStock(result);
            }

            @Override
            public void onFetchFail(ApiError error) {

            }
        });

    }

    private void parseVehicleStock(String result) {
        Gson gson = new Gson();
        try {
            Type type = new TypeToken<HashMap<String, VehicleNumBean>>() {
            }.getType();
            HashMap<String, VehicleNumBean> beanList = gson.fromJson(result, type);

            // If Gson returns null, size() throws and the empty catch absorbs it, as it does for
            // malformed JSON and for any exception setButtonStatus throws.
            if (activity instanceof VehicleDetailActivity && beanList.size() > 0) {
                ((VehicleDetailActivity) activity).setButtonStatus(beanList);
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void cancelRequest() {
        // The tag never changes, so this cancels any pending stock request.
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

}
