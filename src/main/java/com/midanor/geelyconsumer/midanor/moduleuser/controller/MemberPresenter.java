/*
 * Requests the names of member-type privileges with the token under the fixed tag getMember, logs
 * the response at debug level and passes it to handleMemberPrivileges. Only the success callback
 * has a body, and no loading dialog is shown.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.util.Log;

import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.google.gson.Gson;

public class MemberPresenter extends BaseHost {

    /**
     * Serves both as the request tag and as the log tag. cancelRequest does not use it.
     */
    private static final String memberTag = "getMember";

    public MemberPresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadMemberPrivileges() {
        // The request goes out as soon as this is called, with nothing stored in the presenter.
        VolleyRequests.getWithToken(
                AppConfig.apiBaseUrl + "/api/memberAdmin/getMemberTypePrivilegeNames",
                memberTag, new IRequestCallback() {

                    @Override
                    public void onFetchSuccess(String result) {
                        Log.d(memberTag, result);
                        handleMemberPrivileges(result);
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                    }
                });
    }

    private void handleMemberPrivileges(String result) {
        Gson gson = new Gson();
    }

    @Override
    public void cancelRequest() {

    }

}
