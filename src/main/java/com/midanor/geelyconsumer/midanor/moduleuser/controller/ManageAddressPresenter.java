/*
 * Drives the address screens: it loads the user's addresses, marks one as the default and deletes
 * one, each with the token and under its own fixed tag. The list goes to ManageAddressActivity or
 * SelectAddressActivity. After a default change ManageAddressActivity redraws around
 * defaultAddressId, and after a delete it refreshes its list view. Each of the three requests
 * sends itself again on code 603. cancelRequest always cancels the list and delete tags, and the
 * default tag only while the activity is finishing.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ManageAddressActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.SelectAddressActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspAddressBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class ManageAddressPresenter extends BaseHost {

    /**
     * Written when a default request starts and again when one succeeds; refreshDefaultAddress
     * reads it.
     */
    private long defaultAddressId;
    private long addressId;

    public ManageAddressPresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadAddressList() {
        // The dialog stays up until a callback runs. On 603 it is hidden and then shown again by
        // the retry.
        showLoadingDialog();
        // This tag must match the one cancelled in cancelRequest.
        VolleyRequests.getWithTokenLegacy(AppConfig.apiBaseUrl + "/api/member/front/address/list", "get_api_address_list", new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                handleAddressList(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                // The toast comes before the 603 check, so every failed attempt shows it, retried
                // ones included.
                Tools.showToast("个人信息加载失败！");
                hideLoadingDialog();
                // code 603: retry the same request
                if (error.getCode() == 603) {
                    loadAddressList();
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    public void setDefaultAddress(final long id) {
        // Set before sending and again from each success's own id. For example,
        // setDefaultAddress(5) then setDefaultAddress(7) leave 7, but if the reply for 5 arrives
        // last the field ends as 5.
        defaultAddressId = id;
        // The id goes in the path and the body is an empty map; for example id 42 posts to
        // /api/member/front/42/default.
        VolleyRequests.postJsonWithTokenLegacy(AppConfig.apiBaseUrl + "/api/member/front/" + id + "/default", "setDefaultAddress", new HashMap<String, String>(), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                Log.d("setDefaultAddress==成功==", result);
                defaultAddressId = id;
                refreshDefaultAddress();
            }

            @Override
            public void onFetchFail(ApiError error) {
                Log.d("setDefaultAddress==失败==", error.getMessage());
                if (error.getCode() == 603) {
                    setDefaultAddress(id);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    public void deleteAddress(final long id) {
        addressId = id;
        VolleyRequests.postJsonWithTokenLegacy(AppConfig.apiBaseUrl + "/api/member/front/" + id + "/delete", "deleteAddress", new HashMap<String, String>(), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                Log.d("deleteAddress==成功==", result);
                // Only ManageAddressActivity is told; the presenter does not fetch the list itself
                // after a delete.
                refreshAddressList();
            }

            @Override
            public void onFetchFail(ApiError error) {
                Log.d("setDefaultAddress==失败==", error.getMessage());
                if (error.getCode() == 603) {
                    deleteAddress(id);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        // setDefaultAddress uses its own tag, which is cancelled here only when the screen closes.
        MyApplication.cancelAllRequestWithTag("get_api_address_list");
        MyApplication.cancelAllRequestWithTag("deleteAddress");
        // isFinishing tells a closing screen apart from other cancel calls, so a default change
        // can still finish while the screen stays open.
        if (activity.isFinishing()) {
            MyApplication.cancelAllRequestWithTag("setDefaultAddress");
        }
    }

    private void handleAddressList(String result) {
        try {
            Gson gson = new Gson();
            // The TypeToken keeps the List<RspAddressBean> type. An empty body parses to null,
            // which is still passed to showData.
            List<RspAddressBean> rspAddressBeenList = gson.fromJson(result, new TypeToken<List<RspAddressBean>>() {
            }.getType());
            if (activity instanceof ManageAddressActivity) {
                ((ManageAddressActivity) activity).showData(rspAddressBeenList);
            } else if (activity instanceof SelectAddressActivity) {
                ((SelectAddressActivity) activity).showData(rspAddressBeenList);
            }
        } catch (Exception e) {
            // The try also wraps showData, so an exception thrown there shows this same toast.
            MyToast.showToast(activity, "加载失败");
        }
    }

    private void refreshDefaultAddress() {
        // Uses the id stored by the setDefaultAddress request that has just succeeded.
        if (activity instanceof ManageAddressActivity) {
            ((ManageAddressActivity) activity).refreshAdapter(defaultAddressId);
        }
    }

    private void refreshAddressList() {
        if (activity instanceof ManageAddressActivity) {
            ((ManageAddressActivity) activity).refreshRecycleView();
        }
    }

}
