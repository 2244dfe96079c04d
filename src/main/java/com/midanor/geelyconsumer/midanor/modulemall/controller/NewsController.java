/*
 * Fetches the news list JSON and hands the parsed NewsInfo to a ViewTwoFragment. getNews sends a
 * GET under the fixed tag "getNews", which also serves as the log tag and as the tag cancelRequest
 * uses. Failures are ignored, so the view keeps whatever it showed before.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.fragment.ViewTwoFragment;
import com.midanor.geelyconsumer.midanor.modulemall.bean.NewsInfo;
import com.google.gson.Gson;

public class NewsController extends BaseController {
    /**
     * A constant, unlike the other controllers, so cancelRequest reaches any news request still
     * pending.
     */
    private static final String TAG = "getNews";

    public NewsController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public void getNews() {
        String url = ApiContext.BASE_NEW_URL + "/consumer/list.json";
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                setData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
            }
        });
    }

    private void setData(String data) {
        // The cast to ViewTwoFragment sits inside the try. A host of another type throws
        // ClassCastException, which is swallowed along with parse errors and leaves the view
        // unchanged.
        try {
            Log.e(TAG,data);
            Gson gson = new Gson();
            NewsInfo newsInfo = gson.fromJson(data, NewsInfo.class);
            ((ViewTwoFragment) mBaseFragment).refreshView(newsInfo);
        } catch (Exception e) {

        }

    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
