/*
 * Fetches the sellable stock quantity of an item for a fixed region, keeps the parsed JSON in a
 * field, and tells the part-detail activity to read it. Callers use the public loadStockQuantity,
 * which starts a private variant carrying a retried flag so that a 603 reply is repeated at most
 * once. The host pulls the stored object through getStockData after setStockQuantity, so the field
 * is assigned before that call. Every request uses one constant tag, which cancelRequest cancels.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.text.TextUtils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.midanor.modulemall.activity.PartNatureActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class StockPresenter extends BaseHost {

    /**
     * Null until the first non-empty response parses; a later parse failure keeps the previous
     * object.
     */
    private JSONObject data;

    private static final String REQUEST_TAG = "getStockQuantity";

    // 构造函数
    public StockPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Returns null before any successful load.
     */
    public JSONObject getStockData() {
        return data;
    }

    /**
     * 获取可售数量
     */
    public void loadStockQuantity(final String id) {
        // Starts with retried false, leaving one retry for a 603 reply.
        loadStockQuantity(id, false);
    }

    private void loadStockQuantity(final String id, final boolean retried) {
        // leafRegion is fixed in the URL, so the item id is the only caller input.
        VolleyRequests .getWithToken(
                AppConfig.sbaseUrl + "/api/front/stocks/findStockByItemIdAndRegion" + "?itemId=" + id + "&leafRegion=" + "110000",
                REQUEST_TAG, new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        handleStockResponse(result);
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        // A first 603 repeats the request once with the same item id. Other errors
                        // and a repeated 603 go to the generic handler only.
                        if (error.getCode() == 603 && !retried) {
                            loadStockQuantity(id, true);
                        } else {
                            handleRequestError(error);
                        }
                    }
                });
    }

    /**
     * 处理加载可售数量的请求
     */
    private void handleStockResponse(String result) {
        // Empty or null responses leave data unchanged and notify no one.
        if (!TextUtils.isEmpty(result)) {
            try {
                data = new JSONObject(result);
                // Only a VehiclePartDetailActivity that is not also a PartNatureActivity is told
                // to refresh; other hosts can still read the new data through getStockData.
                if (!(this.activity instanceof PartNatureActivity) && activity instanceof VehiclePartDetailActivity) {
                    ((VehiclePartDetailActivity) activity).setStockQuantity();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(REQUEST_TAG);
    }
}
