/*
 * Loads the consumer news list and hands the parsed NewsInfo to the host fragment. Unlike the
 * activity presenters, it is built from a BaseFragment and writes its result through the fragment
 * field.
 */
package com.midanor.geelyconsumer.common.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.bean.NewsInfo;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.fragment.ViewTwoFragment;
import com.google.gson.Gson;

public class NewsPresenter extends BaseHost {
    public NewsPresenter(BaseFragment baseFragment) {
        super(baseFragment);
    }
    private final static String tag = "getNews";
    public void getNews() {
        // Failure is ignored, so the fragment is never told that loading failed.
        VolleyRequests.getWithToken(AppConfig.newsBase +"/consumer/list.json",tag, new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                showNews(result);
            }

            @Override
            public void onFetchFail(ApiError error) {

            }
        });
    }
    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(tag);
    }

    private void showNews(String s) {
        try {
            // The raw body is logged at error level before parsing.
            Log.e("getNews", s);
            Gson gson = new Gson();
            // The cast below assumes a ViewTwoFragment host; another fragment type, like a parse
            // error, ends in the empty catch and nothing is shown.
            NewsInfo newsInfo = gson.fromJson(s,  NewsInfo.class);
            ((ViewTwoFragment) fragment).refreshView(newsInfo);
        } catch (Exception e) {
        }
    }
}
