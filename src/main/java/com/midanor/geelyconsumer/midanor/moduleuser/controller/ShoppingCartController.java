/*
 * Loads, submits and batch-deletes shopping cart items for ShoppingCartsActivity. It shows a
 * loading dialog for each request and calls the activity back with parsed data. Every request uses
 * the tag "get_carts_list", so cancelRequest cancels whichever one is pending. An error code 603
 * leads to loadCarts, and other errors go to handleRequestError together with the activity's
 * errorData.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ReqCartBean;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ShoppingCartBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购车数据
 */

public class ShoppingCartController extends BaseHost {

    /**
     * Public and overwritten by each request; every request sets "get_carts_list".
     */
    public String requestTag = "";

    public ShoppingCartController(BaseActivity activity) {
        super(activity);
    }

    /**
     * 获取采购车商品
     */
    public void loadCarts() {
        showLoadingDialog();
        requestTag = "get_carts_list";

        String urlString = AppConfig.apiBaseUrl + "/api/front/carts/getCarts";
        VolleyRequests.getWithToken(urlString, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                handleCartsList(response);
            }

            @Override
            public void onFetchFail(ApiError error) {
                // On 603 the dialog is hidden and loadCarts runs again, which shows the dialog
                // once more.
                if (error.getCode() == 603) {
                    hideLoadingDialog();
                    loadCarts();
                } else {
                    // Both loaders are hidden: hideCircleLoading here, and the dialog inside
                    // showCartsError.
                    hideCircleLoading();
                    showCartsError();
                    handleRequestError(error);
                }
            }
        });
    }

    public void submitCarts(List<ReqCartBean> list) {
        showLoadingDialog();
        requestTag = "get_carts_list";

        String urlString = AppConfig.apiBaseUrl + "/api/front/carts/submits";
        Gson gson = new Gson();
        // The list goes out as a JSON array in the request body.
        String json = gson.toJson(list);
        VolleyRequests.postBodyWithToken(urlString, requestTag, json, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                handleSubmitResult(response);
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                // The dialog is hidden first. A 603 then reloads the cart list instead of sending
                // the submit again.
                if (error.getCode() == 603) {
                    loadCarts();
                } else {
                    handleRequestError(error);
                    showCartsError();
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

    private void handleCartsList(String response) {
        hideLoadingDialog();
        try {
            Gson gson = new Gson();
            // The reply is read as a JSON array of ShoppingCartBean. A parse error shows "加载失败"
            // and passes nothing to the screen.
            List<ShoppingCartBean> cartBeans = gson.fromJson(response, new TypeToken<List<ShoppingCartBean>>() {
            }.getType());

            if (activity instanceof ShoppingCartsActivity) {
                ((ShoppingCartsActivity) activity).setAdapter(cartBeans);
            }
        } catch (Exception e) {
            MyToast.showToast(activity, "加载失败");
        }
    }

    private void showCartsError() {
        hideLoadingDialog();
        if (activity instanceof ShoppingCartsActivity) {
            ((ShoppingCartsActivity) activity).errorData();
        }
    }

    private void handleSubmitResult(String response) {
        hideLoadingDialog();
        Gson gson = new Gson();
        try {
            // The reply is read as a list of id strings and handed to turnToNextActivity. A parse
            // error shows "订单创建失败".
            ArrayList<String> ids = gson.fromJson(response, new TypeToken<List<String>>() {
            }.getType());
            if (activity instanceof ShoppingCartsActivity) {
                ((ShoppingCartsActivity) activity).turnToNextActivity(ids);
            }
        } catch (Exception e) {
            MyToast.showMsg(activity, "订单创建失败");
        }

    }

    /**
     * 批量删除采购车
     * @param mIdList
     */
    public void batchDeleteCarts(String mIdList) {
        showLoadingDialog();
        requestTag = "get_carts_list";
        // The same id string goes both into the skuIds query parameter and into the raw body.
        String urlString = AppConfig.apiBaseUrl + "/api/front/carts/batchDelete?skuIds=" + mIdList;
        VolleyRequests.postBodyWithToken(urlString, requestTag, mIdList, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                // A success carries no data used here; the activity's getDeleteList is called.
                hideLoadingDialog();
                if (activity instanceof ShoppingCartsActivity) {
                    ((ShoppingCartsActivity) activity).getDeleteList();
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                // A 603 reloads the cart list. Other errors run the common handler and the
                // activity's errorData.
                if (error.getCode() == 603) {
                    hideLoadingDialog();
                    loadCarts();
                } else {
                    hideCircleLoading();
                    handleRequestError(error);
                    showCartsError();
                }
            }
        });
    }
}
