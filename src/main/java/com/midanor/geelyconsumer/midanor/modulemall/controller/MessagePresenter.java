/*
 * Fetches the message themes for one app and hands them to a MessageActivity host. loadMessageType
 * builds the query URL through Uri.Builder, sends an authenticated GET, and re-sends on a 603
 * error. Other errors go to the shared handler. parseMessageTypes parses the body into ResponeData
 * and gives its data to the activity's adapter. Any exception there ends in a failure toast.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.midanor.modulemall.activity.MessageActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ResponeData;
import com.google.gson.Gson;

import android.net.Uri;

import java.util.HashMap;

public class MessagePresenter extends BaseHost {
    private String requestTag = "";

    public MessagePresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadMessageType(final String app) {
        // This map is only read back once to get app. It is not sent as a body.
        HashMap<String, String> params = new HashMap<>();
        params.put("app", app);
        requestTag = "getMsgType";

        // appendQueryParameter encodes app. For example, a b becomes app=a%20b.
        String messageListUrl = Uri.parse(AppConfig.messageBaseUrl + "/message/getMessageByTheme").buildUpon()
                .appendQueryParameter("app", params.get("app")).build().toString();
        VolleyRequests.getWithToken(messageListUrl, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                parseMessageTypes(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                if (error.getCode() == 603) {
                    loadMessageType(app);
                } else {
                    handleRequestError(error);
                }
            }
        });

    }

    /**
     * Public so that callers can pass a saved response body directly.
     */
    public void parseMessageTypes(String result) {
        try {
            Gson gson = new Gson();
            ResponeData json = gson.fromJson(result, ResponeData.class);
            if (activity instanceof MessageActivity) {
                ((MessageActivity) activity).initAdapter(json.getData());
            }
        } catch (Exception e) {
            MyToast.showMsg(activity, "获取失败");
        }

    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
