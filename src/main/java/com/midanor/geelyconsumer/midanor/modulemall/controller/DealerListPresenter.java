/*
 * Loads the dealer list for a DealerListFragment host. loadDealerList posts the caller's params
 * map with the stored token and shows a loading dialog that both callbacks hide. On success,
 * parseDealerList turns the JSON array into DealerAddressBean objects and passes them to the
 * fragment. Errors either re-send the request (code 603) or switch the fragment to its error state
 * before the shared handler runs.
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
import com.midanor.geelyconsumer.midanor.modulemall.bean.DealerAddressBean;
import com.midanor.geelyconsumer.midanor.modulemall.fragment.DealerListFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class DealerListPresenter extends BaseHost {
    private String requestTag = "";

    public DealerListPresenter(BaseActivity activity) {
        super(activity);
    }

    public DealerListPresenter(BaseFragment fragment) {
        super(fragment);
    }


    /**
     * The params map is final because the 603 retry closure reuses the same instance, so any
     * change the caller makes before the retry is sent with it.
     */
    public void loadDealerList(final HashMap<String, String> params) {
        requestTag = "getDealerList";
        String vehicleListURL = AppConfig.apiBaseUrl + "/api/vehicle/supplier/getAllSupplier";

        showLoadingDialog();

        // The tag passed equals requestTag, so cancelRequest can cancel this request.
        VolleyRequests.postJsonWithTokenLegacy(vehicleListURL, requestTag, params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                parseDealerList(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                // A 603 reply re-sends with the same params map. Any other error shows the
                // fragment's error state, then goes to the shared handler.
                if (error.getCode()==603){
                    loadDealerList(params);
                }else {
                    showError();
                    handleRequestError(error);
                }
            }
        });
    }

    /**
     * The reply body must be a bare JSON array of dealer objects, not an object that wraps one.
     */
    private void parseDealerList(String result) {
        Gson gson = new Gson();

        List<DealerAddressBean> beanResult;

        Type type = new TypeToken<List<DealerAddressBean>>() {
        }.getType();
        // No try block here, so malformed JSON throws inside the success callback rather than
        // calling showError.
        beanResult = gson.fromJson(result, type);
        // A host that is not a DealerListFragment, such as an activity, gets no result, although
        // the request still runs.
        if (fragment instanceof DealerListFragment) {
            ((DealerListFragment) fragment).updateUIData(beanResult);
        }
    }

    /**
     * Switches a DealerListFragment host to its error state.
     */
    private void showError() {
        // Called only on a non-603 failure. Parse problems do not reach it.
        if (fragment instanceof DealerListFragment) {
            ((DealerListFragment) fragment).errorRspone();
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
