/*
 * Fetches after-sales detail for an order and reports a buyer's shipment, passing the results to
 * whichever owning activity can take them. Detail replies are parsed into ReturnServiceBean and
 * delivered to three screen types. Failure and delivery-success callbacks reach only
 * ApplyReturnGoodActivity. An error code 603 repeats either request unchanged.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ApplyReturnActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ApplyReturnGoodActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ReturnDetailActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReturnServiceBean;
import com.google.gson.Gson;

public class ReturnServiceController extends BaseHost {
    /**
     * Tag set by each request; cancelRequest here does not read it.
     */
    private String requestTag = "";

    public ReturnServiceController(BaseActivity activity) {
        super(activity);
    }

    /**
     * 获取退货/服务详情
     * @param param
     */
    public void getReturnDetail(final String param) {
        requestTag = "returnAndService";
        // The dialog stays up across a 603 repeat, because only a success or another kind of
        // failure hides it.
        showLoadingDialog();
        String urlStr = AppConfig.apiBaseUrl + "/api/common/orders/getOrderAftermarketDetail";
        // param is posted as the raw request body.
        VolleyRequests.postBodyWithToken(urlStr, requestTag, param, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                hideLoadingDialog();
                handleReturnDetail(response);
            }

            @Override
            public void onFetchFail(ApiError error) {
                if (error.getCode() == 603) {
                    getReturnDetail(param);
                } else {
                    hideLoadingDialog();
                    // The screen's own error state is set first, and then the common error
                    // handling runs.
                    showError();
                    handleRequestError(error);
                }
            }
        });
    }

    /**
     * 发货
     * @param body
     */
    public void deliverGoods(final String body) {
        // Delivery uses an empty tag and shows no loading dialog.
        requestTag = "";
        String urlStr = AppConfig.apiBaseUrl + "/api/front/orders/deliveryGoodsFromBuyer";
        VolleyRequests.postBodyWithToken(urlStr, requestTag, body, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                onDeliverSuccess();
            }

            @Override
            public void onFetchFail(ApiError error) {
                if (error.getCode() == 603) {
                    deliverGoods(body);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    /**
     * The body is empty, so this controller's requests keep running after the owner stops.
     */
    @Override
    public void cancelRequest() {

    }

    private void handleReturnDetail(String response) {
        Gson gson = new Gson();
        // A null bean, which Gson returns for an empty body, is dropped without a callback.
        ReturnServiceBean bean = gson.fromJson(response, ReturnServiceBean.class);
        if (bean != null) {
            if (activity instanceof ApplyReturnGoodActivity) {
                ((ApplyReturnGoodActivity) activity).initNetData(bean);
            } else if (activity instanceof ReturnDetailActivity) {
                ((ReturnDetailActivity) activity).initNetData(bean);
            } else if (activity instanceof ApplyReturnActivity) {
                ((ApplyReturnActivity) activity).initNetData(bean);
            }
        }
    }

    /**
     * Only ApplyReturnGoodActivity has an error view driven from here; other owners get nothing.
     */
    private void showError() {
        if (activity instanceof ApplyReturnGoodActivity) {
            ApplyReturnGoodActivity act = (ApplyReturnGoodActivity) activity;
            act.showError();
        }
    }

    /**
     * Only ApplyReturnGoodActivity moves on after a delivery; for other owners a success has no
     * visible effect.
     */
    private void onDeliverSuccess() {
        if (activity instanceof ApplyReturnGoodActivity) {
            ApplyReturnGoodActivity act = (ApplyReturnGoodActivity) activity;
            act.toNextActivity();
        }
    }

}
