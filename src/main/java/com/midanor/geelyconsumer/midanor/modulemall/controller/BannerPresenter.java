package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.midanor.fragment.MallFragment;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RspBanner;
import com.google.gson.Gson;

public class BannerPresenter extends BaseHost {
    private String requestTag = "";

    public BannerPresenter(BaseActivity activity) {
        super(activity);
    }

    public BannerPresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Fetches the carousel banner list and hands the parsed result to a MallFragment host.
     */
    public void loadBannerList() {
        requestTag = "getBannerList";
        String getBannerListURL = AppConfig.consumerBaseUrl + "/consumer/carousel.json";
        // The request carries requestTag so it can be cancelled by that tag.
        VolleyRequests.getWithToken(getBannerListURL, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                parseBanner(result);
            }

            @Override
            public void onFetchFail(ApiError error) {

            }
        });

    }

    /**
     * Malformed JSON leaves rspBanner null, so nothing is shown. Only a MallFragment host receives
     * the banner.
     */
    private void parseBanner(String result) {
        Gson gson = new Gson();
        RspBanner rspBanner = null;
        try {
            rspBanner = gson.fromJson(result, RspBanner.class);
        } catch (Exception e) {

        }
        if (rspBanner != null) {
            if (fragment instanceof MallFragment) {
                ((MallFragment) fragment).initBanner(rspBanner);
            }
        }
    }


    @Override
    public void cancelRequest() {
        // Cancels by the tag that loadBannerList last set. Before that first call, the tag is
        // empty.
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
