/*
 * Asks the version endpoint on altBaseUrl about this app, which it identifies by package name and
 * terminalType=1. The reply is parsed into RspFuction and passed to NewFunctionActivity.onSuccess.
 * A failed request goes to showErrorMessage instead of handleRequestError and is not retried;
 * malformed JSON shows a failure toast.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.NewFunctionActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspFuction;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class VersionPresenter extends BaseHost {

    private String requestTag = "";

    public VersionPresenter(BaseActivity activity) {
        super(activity);
    }


    public void queryVersion() {
        // getPackageName gives the application id; for example a package com.example.app is sent
        // as bundleId=com.example.app.
        String pkName = activity.getPackageName();
        // This request carries no token. The tag stays empty, and cancelRequest cancels nothing.
        VolleyRequests.get(
                AppConfig.altBaseUrl + "/api/app/queryVersion?bundleId=" + pkName + "&terminalType=1",
                requestTag,
                new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        handleVersion(result);
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        showErrorMessage(error);
                    }
                });
    }

    private void handleVersion(String result) {
        // Only JsonSyntaxException is caught. Any other exception from parsing or from onSuccess
        // leaves the callback.
        try {
            Gson gson = new Gson();
            RspFuction fuction = gson.fromJson(result, RspFuction.class);
            // When the host is another activity, the parsed result is dropped.
            if (activity instanceof NewFunctionActivity) {
                ((NewFunctionActivity) activity).onSuccess(fuction);
            }
        } catch (JsonSyntaxException e) {
            MyToast.showToast(activity, "加载失败");
        }
    }

    @Override
    public void cancelRequest() {
    }
}
