/*
 * Serves the mall screens with two GETs: the vehicle SKU list, parsed as a list of Vehicle, and a
 * paged parts search, parsed as RspResult. Vehicle results go to a MallFragment owner; parts
 * results go to a MallFragment or VehiclePartActivity owner. Failures call onFailData with a type
 * code, 1 for vehicles and 2 for parts. Because each call overwrites TAG, cancelRequest cancels
 * both fixed tag strings instead of reading TAG.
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
import com.midanor.geelyconsumer.midanor.fragment.MallFragment;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RspResult;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Vehicle;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MallController extends BaseController {
    private String TAG = "";

    public MallController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public MallController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Only this request shows a loading dialog. The dialog is dismissed before the response is
     * handled, and a 603 status issues the same request again.
     */
    public void getVehicleList() {
        TAG = "getVehicleList";
        showLoadDialog();
        String url = ApiContext.CART_ORDER_URL + "/api/vehicle/skus/withOtherAttrs";
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                dealVehicle(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                if (errorMessage.getStatusCode() == 603) {
                    getVehicleList();
                } else {
                    onFailData(1);
                    showErrorMsg(errorMessage);
                }

            }
        });
    }

    /**
     * pageNo and pageSize go straight into the query string: 2 and 20 give pageNo=2&pageSize=20.
     * The tag getBillList is the one cancelRequest cancels for this request.
     */
    public void getPartList(final int pageNo, final int pageSize) {
        TAG = "getBillList";
        String url = ApiContext.CART_ORDER_URL + "/api/items/searchByParam?pageNo=" + pageNo + "&pageSize=" + pageSize;
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                Log.d("createAddress==成功==", data);
                dealData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                Log.d("createAddress==失败==", errorMessage.getMessage());
                if (errorMessage.getStatusCode() == 603) {
                    getPartList(pageNo, pageSize);
                } else {
                    onFailData(2);
                    showErrorMsg(errorMessage);
                }

            }
        });
    }

    /**
     * The two checks are separate ifs rather than else-if. The fragment receives the type code;
     * the activity's initError gets no type.
     */
    private void onFailData(final int type) {
        if (mBaseFragment instanceof MallFragment) {
            ((MallFragment) mBaseFragment).onFailData(type);
        }
        if (mBaseActivity instanceof VehiclePartActivity) {
            ((VehiclePartActivity) mBaseActivity).initError();
        }
    }

    /**
     * Only JsonSyntaxException is caught, and it reports type 2. Because of the else-if, a
     * MallFragment owner takes priority over a VehiclePartActivity owner. A body of null gives a
     * null bean, which is passed on unchanged.
     */
    public void dealData(final String data) {
        RspResult bean;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(data, RspResult.class);
            if (mBaseFragment instanceof MallFragment) {
                ((MallFragment) mBaseFragment).initNetData(bean);
            } else if (mBaseActivity instanceof VehiclePartActivity) {
                ((VehiclePartActivity) mBaseActivity).initNetData(bean);
            }
        } catch (JsonSyntaxException e) {
            Log.d("createAddress==失败==", "解析数据异常！");
            onFailData(2);
        }
    }

    /**
     * Vehicle data only reaches a MallFragment. A null list leaves the screen untouched; any
     * exception reports type 1.
     */
    public void dealVehicle(final String data) {
        List<Vehicle> bean;
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the List<Vehicle> element type for Gson.
            bean = gson.fromJson(data, new TypeToken<List<Vehicle>>() {
            }.getType());
            if (bean != null && mBaseFragment instanceof MallFragment) {
                ((MallFragment) mBaseFragment).initVehicleData(bean);
            }
        } catch (Exception e) {
            onFailData(1);
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels by the literal tags that each fetch sets, so both requests are cancelled
        // whichever one ran last.
        MyApplication.cancelAllRequestWithTag("getVehicleList");
        MyApplication.cancelAllRequestWithTag("getBillList");
    }
}
