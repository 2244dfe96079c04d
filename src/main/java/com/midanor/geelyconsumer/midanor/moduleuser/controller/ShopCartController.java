/*
 * Fetches, submits and deletes shopping-cart items over the network, showing a loading dialog
 * during each request. Results reach the activity only when it is a ShoppingCartsActivity: the
 * parsed cart list goes to setAdapter, the order ids to turnToNextActivity, and a finished delete
 * triggers getDeleteList. A status code of 603 from any request reloads the cart list instead of
 * showing an error. Every request uses the same tag, so cancelRequest cancels whichever one is
 * pending.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ReqCartBean;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ShoppingCartBean;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ShopCartController extends BaseController {


    /**
     * Set to "get_carts_list" before each request; it is empty until the first request, and
     * cancelRequest uses it.
     */
    public String TAG="";

    public ShopCartController(BaseActivity baseActivity) {
        super(baseActivity);

    }

    /**
     * GET request whose success body is handed to dealCartData.
     */
    public void getShopCartList() {
        showLoadDialog();
        TAG="get_carts_list";
        String mGetCartListUrl = ApiContext.BASE_UC_URL + "/api/front/carts/getCarts";
        VolleyRequestUtil.getRequest(mGetCartListUrl, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dealCartData(data);

            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // 603 时重新请求购物车列表
                if (errorMessage.getStatusCode()==603){
                    dissMissDialog();
                    // Each 603 reply starts another request with no retry limit.
                    getShopCartList();
                }else {
                    dismissDialog();
                    // dealError also dismisses the dialog, then tells the activity to show its
                    // error state.
                    dealError();
                    showErrorMsg(errorMessage);
                }

            }
        });

    }

    /**
     * The list is serialized to a JSON array as the POST body; a successful reply is parsed as a
     * list of strings.
     */
    public void getCartsOrderId(List<ReqCartBean> list) {
        showLoadDialog();
        TAG="get_carts_list";
        String mGetCartsOrderId = ApiContext.BASE_UC_URL + "/api/front/carts/submits";
        VolleyRequestUtil.requestPostJsonString(mGetCartsOrderId,TAG, new Gson().toJson(list), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
               dealOrderList(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                // A 603 reply here reloads the cart list rather than resubmitting the order.
                if (errorMessage.getStatusCode()==603){
                    getShopCartList();
                }else {
                    showErrorMsg(errorMessage);
                    dealError();
                }
            }
        });

    }


    @Override
    public void cancelRequest() {
        // Cancels all requests tagged with the current TAG value.
        MyApplication.cancelAllRequestWithTag(TAG);
    }


    /**
     * Expects a JSON array of cart entries; any parse exception shows a "load failed" toast
     * instead of updating the activity.
     */
    private void dealCartData(String msg) {
        dissMissDialog();

        try {
            Gson gson = new Gson();
            List<ShoppingCartBean> shoppingCartBean =  gson.fromJson(msg, new TypeToken<List<ShoppingCartBean>>(){}.getType());
            if (mBaseActivity instanceof ShoppingCartsActivity) {
                ((ShoppingCartsActivity) mBaseActivity).setAdapter(shoppingCartBean);
            }
        }catch (Exception e){
            MyToast.showToast(mBaseActivity,"加载失败");
        }
    }


    private void dealError() {
        dissMissDialog();
        if (mBaseActivity instanceof ShoppingCartsActivity) {
            ((ShoppingCartsActivity) mBaseActivity).errorData();
        }
    }

    /**
     * Expects a JSON array of strings; any parse exception shows an "order creation failed"
     * message.
     */
    private void dealOrderList(String msg){
        dissMissDialog();
        Gson gson = new Gson();

        try {
            ArrayList<String> data = gson.fromJson(msg, new TypeToken<List<String>>(){}.getType());
            if (mBaseActivity instanceof ShoppingCartsActivity) {
                ((ShoppingCartsActivity) mBaseActivity).turnToNextActivity(data);
            }
        }catch (Exception e){
            MyToast.showMsg(mBaseActivity,"订单创建失败");
        }

    }

    /**
     * itemId is appended to the URL unchanged as the skuIds parameter and is also sent as the
     * request body.
     */
    public void deleteCartsItem(String itemId){
        showLoadDialog();
        TAG="get_carts_list";
        String url=ApiContext.BASE_UC_URL + "/api/front/carts/batchDelete?skuIds=" + itemId;
        VolleyRequestUtil.requestPostJsonString(url, TAG, itemId, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                // The activity's getDeleteList is called on success; nothing here reloads the
                // cart.
                if (mBaseActivity instanceof ShoppingCartsActivity){
                    ((ShoppingCartsActivity) mBaseActivity).getDeleteList();
                }
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                if (errorMessage.getStatusCode()==603){
                    dissMissDialog();
                    getShopCartList();
                }else {
                    dismissDialog();
                    showErrorMsg(errorMessage);
                    dealError();
                }
            }
        });

    }


}
