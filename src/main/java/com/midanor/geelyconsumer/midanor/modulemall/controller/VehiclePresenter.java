/*
 * Loads the mall's vehicle SKUs and a paged item list for a MallFragment or VehiclePartActivity
 * host. loadVehicleList and loadBillList each send an authenticated GET and re-send on a 603
 * error. Any other failure calls showFailure with a type code, 1 for vehicles or 2 for items, and
 * then the shared handler. parseVehicleList goes only to MallFragment. parseBillList goes to
 * whichever host type is present, and the fragment wins. cancelRequest cancels both literal tags
 * instead of the last stored requestTag, so calling it once stops both loads.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.midanor.fragment.MallFragment;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RspResult;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Vehicle;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;

public class VehiclePresenter extends BaseHost {
    private String requestTag = "";

    public VehiclePresenter(BaseActivity activity) {
        super(activity);
    }

    public VehiclePresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Loads the vehicle SKU list for a MallFragment host.
     */
    public void loadVehicleList() {
        // The stored tag matches the literal that cancelRequest uses.
        requestTag = "getVehicleList";
        String vehicleListURL = AppConfig.apiBaseUrl + "/api/vehicle/skus/withOtherAttrs";
        VolleyRequests.getWithToken(vehicleListURL, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                parseVehicleList(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                if (error.getCode() == 603) {
                    loadVehicleList();
                } else {
                    showFailure(1);
                    handleRequestError(error);
                }

            }
        });

    }

    public void loadBillList(final int pageNo, final int pageSize) {
        requestTag = "getBillList";
        // For example, pageNo 2 and pageSize 10 give a URL ending in
        // searchByParam?pageNo=2&pageSize=10.
        String parseAddessUrl = AppConfig.apiBaseUrl + "/api/items/searchByParam?pageNo=" +
                pageNo + "&pageSize=" + pageSize;

        VolleyRequests.getWithToken(parseAddessUrl,requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                Log.d("createAddress==成功==", result);
                parseBillList(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                Log.d("createAddress==失败==", error.getMessage());
                if (error.getCode() == 603) {
                    // A 603 reply retries the same page with the same size.
                    loadBillList(pageNo, pageSize);
                } else {
                    showFailure(2);
                    handleRequestError(error);
                }

            }
        });
    }

    /**
     * The type tells MallFragment which load failed: 1 for vehicles, 2 for items.
     * VehiclePartActivity gets initError whatever the type. A host that matches neither gets no
     * notice.
     */
    private void showFailure(int type) {
        if (fragment instanceof MallFragment) {
            ((MallFragment) fragment).onFailData(type);
        }
        if (activity instanceof VehiclePartActivity) {
            ((VehiclePartActivity) activity).initError();
        }
    }

    public void parseBillList(String result) {
        try {
            Gson gson = new Gson();
            // Only JsonSyntaxException is caught. A null result from fromJson still goes to the
            // host as null.
            RspResult json = gson.fromJson(result, RspResult.class);
            if (fragment instanceof MallFragment) {
                ((MallFragment) fragment).initNetData(json);
            } else if (activity instanceof VehiclePartActivity) {
                ((VehiclePartActivity) activity).initNetData(json);
            }
        } catch (JsonSyntaxException e) {
            Log.d("createAddress==失败==", "解析数据异常！");
            showFailure(2);
        }


    }

    /**
     * Expects a JSON array. A null list leaves MallFragment untouched; any parse error reports
     * type 1 to the host.
     */
    public void parseVehicleList(String result) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        List<Vehicle> beanList;
        try {
            Type listType = new com.google.gson.reflect.TypeToken<List<Vehicle>>() {
            }.getType();
            beanList = gson.fromJson(result, listType);
            if (beanList != null && fragment instanceof MallFragment) {
                ((MallFragment) fragment).initVehicleData(beanList);

            }
        } catch (Exception e) {
            showFailure(1);
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels both loads, getVehicleList and getBillList.
        MyApplication.cancelAllRequestWithTag("getVehicleList");
        MyApplication.cancelAllRequestWithTag("getBillList");
    }
}
