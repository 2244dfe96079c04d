/*
 * Fetches the dealers for one city, used by the test-drive dealer list. loadCityDealers sends an
 * authenticated GET with the city code in the query string and shows a loading dialog that both
 * callbacks hide. On success, parseCityDealers parses a JSON array of CityDealerBean and sends it
 * to a DriverDealerListFragment host. An empty, null or unparsable result, or any non-603 failure,
 * switches that fragment to its error view.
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
import com.midanor.geelyconsumer.midanor.modulemall.bean.CityDealerBean;
import com.midanor.geelyconsumer.midanor.modulemall.fragment.DriverDealerListFragment;

import java.lang.reflect.Type;
import java.util.List;

public class DriverDealerPresenter extends BaseHost {
    private String requestTag = "";

    public DriverDealerPresenter(BaseActivity activity) {
        super(activity);
    }

    public DriverDealerPresenter(BaseFragment fragment) {
        super(fragment);
    }


    public void loadCityDealers(final String code) {
        // Uses the same tag string as DealerListPresenter.
        requestTag = "getDealerList";
        // The code is appended unencoded. For example, a code of 330100 gives a URL ending in
        // getDealers?cityCode=330100.
        String vehicleListURL = AppConfig.apiBaseUrl + "/api/common/drive/getDealers?cityCode=" + code;

        showLoadingDialog();

        VolleyRequests.getWithToken(vehicleListURL, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                parseCityDealers(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                if (error.getCode()==603){
                    // A 603 reply re-sends with the same city code.
                    loadCityDealers(code);
                }else {
                    showError();
                    handleRequestError(error);
                }

            }
        });
    }

    private void parseCityDealers(String result) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        List<CityDealerBean> beanResult;
        try {
            Type type = new com.google.gson.reflect.TypeToken<List<CityDealerBean>>() {
            }.getType();
            beanResult = gson.fromJson(result, type);
            // Both a null list and an empty one are treated as no data and show the error view.
            if (beanResult != null && beanResult.size() > 0) {
                // If the host is not a DriverDealerListFragment, a non-empty list is dropped
                // silently and no error view is shown.
                if (fragment instanceof DriverDealerListFragment)
                    ((DriverDealerListFragment) fragment).updateUIData(beanResult);
            } else {
                showError();
            }
        } catch (Exception e) {
            // Catches JSON parse errors and any exception the fragment throws from updateUIData.
            showError();
        }

    }

    /**
     * Only switches a DriverDealerListFragment host to its error view.
     */
    private void showError() {
        if (fragment instanceof DriverDealerListFragment) {
            ((DriverDealerListFragment) fragment).errorRspone();
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
