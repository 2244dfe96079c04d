/*
 * Adds a SKU to the shopping cart through a single authenticated POST and reports the outcome to
 * the host screen. addToCart puts the SKU and quantity in the query string, shows the loading
 * dialog, and hides it again in both callbacks. A 603 error re-sends the same request, and other
 * errors go to the shared BaseHost handler. cancelRequest cancels by the tag that addToCart last
 * set.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;

import java.util.HashMap;

public class CartPresenter extends BaseHost {
    /**
     * Public, unlike the other presenters' tags. It stays empty until addToCart first runs.
     */
    public String requestTag = "";

    public CartPresenter(BaseActivity activity) {
        super(activity);
    }

    public CartPresenter(BaseFragment fragment) {
        super(fragment);
    }

    public void addToCart(final long skuId, final long quantity) {
        requestTag = "CART_CHANGE_AND_ADD";
        // add cart
        String url = AppConfig.apiBaseUrl + "/api/front/carts/changeCart?skuId=" +
                skuId + "&quantity=" + quantity;
        // An empty form map. The server reads skuId and quantity from the URL, not from this map.
        HashMap<String, String> cartMap = new HashMap<>();

        showLoadingDialog();

        // The literal tag equals the requestTag just set, so cancelRequest can cancel this
        // request.
        VolleyRequests.postJsonWithTokenLegacy(url, "CART_CHANGE_AND_ADD", cartMap, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                // The toast is shown only when the body is exactly true and the host is not
                // ShoppingCartsActivity, so the cart screen updates without it.
                if (result.equals("true")&&!(activity instanceof ShoppingCartsActivity)) {
                    Tools.showToast("加入成功！");
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                // A 603 reply calls addToCart again with the captured skuId and quantity, which
                // shows the loading dialog once more.
                if (error.getCode()==603){
                    addToCart(skuId,quantity);
                }else {
                    handleRequestError(error);
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

}
