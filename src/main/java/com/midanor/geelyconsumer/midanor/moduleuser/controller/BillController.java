/*
 * Manages invoice records through the front invoice API: creating, paging, marking one as default,
 * deleting and updating. Request bodies are prebuilt strings, and ids are appended to the query
 * string as given. Results go to whichever invoice activity hosts the controller, checked with
 * instanceof. Every failure with code 603 re-sends the identical request, and other failures go to
 * the shared error handler. A single requestTag field is overwritten on each call, three of the
 * calls share the value "createBill", and cancelRequest cancels by the most recent tag.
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
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.BillAddActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.BillManagerActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.SelectBillActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.UpdateBillActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspBillBean;
import com.google.gson.Gson;

/**
 * Description:创建发票
 */

public class BillController extends BaseHost {

    // 请求tag
    private String requestTag = "";

    public BillController(BaseActivity activity) {
        super(activity);
    }

    public void createBill(final String params) {
        requestTag = "createBill";
        showLoadingDialog();
        VolleyRequests.postBodyWithToken(AppConfig.BASE_URL + "/api/front/invoice/create", requestTag, params, new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                // A null or empty body counts as no result: the dialog is hidden, but the activity
                // stays open and no toast is shown.
                if (result != null && !result.equals("")){
                    if (activity instanceof BillAddActivity) {
                        Tools.showToast("添加成功");
                        ((BillAddActivity) activity).finish();
                    }
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                if (error.getCode() == 603) {
                    createBill(params);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    public void getBillList(final int pageNo, final int pageSize) {
        requestTag = "getBillList";
        // pageNo and pageSize go straight into the query; for example, pageNo=2 and pageSize=10
        // give "?pageNo=2&pageSize=10".
        VolleyRequests.get(AppConfig.BASE_URL + "/api/front/invoice/paging?pageNo=" + pageNo + "&pageSize=" + pageSize, requestTag, new IRequestCallback() {
            // Paging shows no loading dialog, so neither callback has one to hide.
            @Override
            public void onFetchSuccess(String result) {
                parseBillList(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                if (error.getCode() == 603) {
                    getBillList(pageNo, pageSize);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }


    public void setDefaultBill(final String id) {
        showLoadingDialog();
        requestTag = "createBill";
        // The id travels in the query and the body is an empty string; on success, the manager
        // screen reloads through updateData.
        VolleyRequests.postBodyWithToken(AppConfig.BASE_URL + "/api/front/invoice/updateDefault?id=" + id, requestTag, "",new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                if (activity instanceof BillManagerActivity) {
                    ((BillManagerActivity) activity).updateData();
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                if (error.getCode() == 603) {
                    setDefaultBill(id);
                }else{
                    handleRequestError(error);
                }
            }
        });
    }

    public void deleteBill(final String id) {
        showLoadingDialog();
        requestTag = "deleteBill";
        // Same shape as setDefaultBill, but success calls deleteItem on the manager activity
        // instead of a full reload.
        VolleyRequests.postBodyWithToken(AppConfig.BASE_URL + "/api/front/invoice/delete?id=" + id, requestTag,"",
                new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                if (activity instanceof BillManagerActivity) {
                    ((BillManagerActivity) activity).deleteItem();
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                if (error.getCode() == 603) {
                    deleteBill(id);
                }else{
                    handleRequestError(error);
                }
            }
        });
    }

    public void updateBill(final String params) {
        // Reuses the "createBill" tag and shows no dialog, so cancelRequest during an update also
        // cancels by that tag.
        requestTag = "createBill";
        VolleyRequests.postBodyWithToken(AppConfig.BASE_URL + "/api/front/invoice/update", requestTag, params,new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                Log.d("createAddress==成功==", result);
                // Only a non-empty body closes UpdateBillActivity; an empty body leaves the screen
                // open.
                if (result != null && !result.equals("")){
                if (activity instanceof UpdateBillActivity) {
                    ((UpdateBillActivity) activity).finish();
                }
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                Log.d("createAddress==失败==", error.getMessage());
                if (error.getCode() == 603) {
                    updateBill(params);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    //解析获取的发票列表数据
    private void parseBillList(String result) {
        Gson gson = new Gson();
        // Gson maps the whole page body onto RspBillBean. The same bean feeds both the manager and
        // the select screens; with any other host, it is parsed and then dropped.
        RspBillBean rspBillBean = gson.fromJson(result, RspBillBean.class);
        if (activity instanceof BillManagerActivity) {
            ((BillManagerActivity) activity).updateUI(rspBillBean);
        }else if(activity instanceof SelectBillActivity){
            ((SelectBillActivity) activity).updateUI(rspBillBean);
        }
    }


    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
