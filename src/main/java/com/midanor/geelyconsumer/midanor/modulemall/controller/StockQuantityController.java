/*
 * Looks up the stock record for an item in a fixed region and keeps the parsed JSON for the screen
 * to read. getStockQuantity sends a GET under the tag "getStockQuantity". setData stores the body
 * as a JSONObject, then notifies a VehiclePartDetailActivity, which reads the result back through
 * getJsonObject. A 603 failure is retried once through the private overload that carries the
 * retried flag.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.text.TextUtils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.PartNatureActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class StockQuantityController extends BaseController {

    private static final String TAG = "getStockQuantity";
    /**
     * Holds the last successfully parsed stock response. It is null until the first one arrives
     * and is kept when a later body is empty or not valid JSON.
     */
    private JSONObject jsonObject;

    /**
     * Hosts read the result here after setStockQuantity tells them it changed.
     */
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public StockQuantityController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * The public entry always starts with retried false, so each call gets at most one repeat.
     */
    public void getStockQuantity(final String itemId) {
        getStockQuantity(itemId, false);
    }

    private void getStockQuantity(final String itemId, final boolean retried) {
        // leafRegion is fixed to 110000, so every lookup uses that region whatever the item.
        String url = ApiContext.CART_ORDER_URL + "/api/front/stocks/findStockByItemIdAndRegion?itemId=" + itemId + "&leafRegion=110000";
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                setData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // A first 603 repeats the call once for the same itemId. Other failures and a
                // repeated 603 are shown and leave jsonObject unchanged.
                if (errorMessage.getStatusCode() == 603 && !retried) {
                    getStockQuantity(itemId, true);
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    private void setData(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                jsonObject = new JSONObject(data);
                // jsonObject is assigned before this check, so the new value is in place when the
                // host reads it. PartNatureActivity gets no call and has to read getJsonObject
                // itself.
                if (mBaseActivity instanceof PartNatureActivity) {
                } else if (mBaseActivity instanceof VehiclePartDetailActivity) {
                    ((VehiclePartDetailActivity) mBaseActivity).setStockQuantity();
                }

            } catch (JSONException e) {
                // A parse failure only prints the stack trace; the host is not notified and
                // jsonObject keeps its previous value.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
