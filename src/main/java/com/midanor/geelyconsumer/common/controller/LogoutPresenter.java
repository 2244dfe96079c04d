/*
 * Sends a logout request with the user's token under the "loginOut" tag and ignores the reply, so
 * the caller gets no signal either way.
 */
package com.midanor.geelyconsumer.common.controller;

import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;

public class LogoutPresenter extends BaseHost {

    public LogoutPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Empty, so the "loginOut" request is never cancelled from here.
     */
    @Override
    public void cancelRequest() {

    }

    public void logoutAndRedirect() {
        // execute the logout task
        VolleyRequests.getWithToken(AppConfig.serverBase + "/tokenLogout", "loginOut", new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {

            }

            @Override
            public void onFetchFail(ApiError error) {

            }
        });
    }
}
