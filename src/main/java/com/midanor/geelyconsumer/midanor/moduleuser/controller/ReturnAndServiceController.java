/*
 * Fetches after-sales (return and refund) order details and submits the buyer's return shipment,
 * updating the owning return screen. Both methods post a caller-built body string and re-issue
 * themselves on status 603. Detail responses are parsed into ReturnServiceBean and dispatched to
 * one of three activity types. The shipment submission only signals ApplyReturnGoodActivity to
 * move on.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ApplyReturnActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ApplyReturnGoodActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ReturnDetailActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReturnServiceBean;
import com.google.gson.Gson;

/**
 * 退货和退款
 */

public class ReturnAndServiceController extends BaseController {


    /**
     * Tag of the last request: detail calls use returnAndService and shipment calls an empty tag.
     * cancelRequest does not read it.
     */
    private String TAG = "";

    public ReturnAndServiceController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void returnAndService(final String data) {
        TAG = "returnAndService";
        showLoadDialog();
        String url = ApiContext.BASE_UC_URL + "/api/common/orders/getOrderAftermarketDetail";
        VolleyRequestUtil.requestPostJsonString(url, TAG, data, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String str) {
                dissMissDialog();
                dealData(str);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // On 603 the dialog stays up and the call repeats. Otherwise the dialog closes,
                // the screen is put in its error state, and then the message is shown.
                if (errorMessage.getStatusCode() == 603)
                    returnAndService(data);
                else {
                    dissMissDialog();
                    dealFail();
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    public void returnInfo(final String data) {
        // Shipment requests go out under an empty tag, so they cannot be singled out by tag.
        TAG = "";
        String url = ApiContext.BASE_UC_URL + "/api/front/orders/deliveryGoodsFromBuyer";
        VolleyRequestUtil.requestPostJsonString(url, TAG, data, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String str) {
                // Any successful body counts; it is not parsed.
                dealSuccess();
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                if (errorMessage.getStatusCode() == 603)
                    returnInfo(data);
                else
                    showErrorMsg(errorMessage);
            }
        });
    }

    /**
     * Does nothing, so requests from this controller are not cancelled when the host calls it.
     */
    @Override
    public void cancelRequest() {

    }

    private void dealData(String data) {
        Gson gson = new Gson();
        ReturnServiceBean bean = gson.fromJson(data, ReturnServiceBean.class);
        // A null parse result updates no screen, and neither does a host of any other type.
        if (bean != null) {
            if (mBaseActivity instanceof ApplyReturnGoodActivity)
                ((ApplyReturnGoodActivity) mBaseActivity).initNetData(bean);
            else if (mBaseActivity instanceof ReturnDetailActivity)
                ((ReturnDetailActivity) mBaseActivity).initNetData(bean);
            else if (mBaseActivity instanceof ApplyReturnActivity)
                ((ApplyReturnActivity) mBaseActivity).initNetData(bean);
        }

    }

    /**
     * Only ApplyReturnGoodActivity gets an error state here; other hosts just see the error
     * message.
     */
    private void dealFail() {
        if (mBaseActivity instanceof ApplyReturnGoodActivity)
            ((ApplyReturnGoodActivity) mBaseActivity).showError();
    }

    /**
     * Only ApplyReturnGoodActivity moves on after a shipment is submitted; other hosts see no
     * change.
     */
    private void dealSuccess() {
        if (mBaseActivity instanceof ApplyReturnGoodActivity)
            ((ApplyReturnGoodActivity) mBaseActivity).toNextActivity();
    }
}
