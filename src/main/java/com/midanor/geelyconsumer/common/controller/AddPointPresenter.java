/*
 * Reports a points event to the server: addPoint posts the caller's string as the body of a
 * request sent with the user's token, and only logs the outcome, so callers get no result back.
 */
package com.midanor.geelyconsumer.common.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.LogUtil;

public class AddPointPresenter extends BaseHost {

    /**
     * Static tag shared by every instance; each addPoint request is sent under it, so
     * cancelRequest covers all of them.
     */
    private static String tag = "AddPoint";

    public AddPointPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(tag);
    }

    public void addPoint(String arg){
        VolleyRequests.postBodyWithToken(
                AppConfig.apiBase + "/api/point/front/event/trigger",
                tag,arg, new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        LogUtil.d("addPoint=== Success()");
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        LogUtil.d("addPoint=== onFetchFail()");
                    }
                });
    }
}
