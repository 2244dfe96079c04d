/*
 * Lists the messages under one theme and marks messages as read, for a MessageTypeActivity host.
 * loadMessages requests a fixed first page of up to 100 messages and re-sends on a 603 error.
 * Other errors go to the shared handler. parseMessages passes the message list from RspMsg to the
 * activity and silently drops any parse or null error. markAsRead posts the chosen IDs as JSON and
 * ignores the result. Both requests share requestTag, so markAsRead should follow a loadMessages
 * call.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.midanor.modulemall.activity.MessageTypeActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RspMsg;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class MessageTypePresenter extends BaseHost {
    private String requestTag = "";

    public MessageTypePresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadMessages(final String type) {
        requestTag = "getMessageType";

        // type goes into the query string unencoded. Only the first 100 messages are requested,
        // because pageNo is 1 and pageSize is 100.
        String messageListUrl = AppConfig.messageBaseUrl + "/message/queryMessageByTheme?theme=" +
                type + "&pageSize=100&pageNo=1";

        VolleyRequests.getWithToken(messageListUrl, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                parseMessages(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                if (error.getCode() == 603) {
                    loadMessages(type);
                } else {
                    handleRequestError(error);
                }
            }
        });

    }

    private void parseMessages(String result) {
        try {
            Gson gson = new Gson();
            RspMsg json = gson.fromJson(result, RspMsg.class);
            if (activity instanceof MessageTypeActivity) {
                ((MessageTypeActivity) activity).initNetData(json.getData().getMessages());
            }
        } catch (Exception e) {
        }

    }


    /**
     * Not tagged itself. It takes whatever tag the last loadMessages call set, or an empty tag
     * before any load.
     */
    public void markAsRead(List<String> msgIds) {
        String messageListUrl = AppConfig.messageBaseUrl + "/message/read";

        HashMap<String, Object> params = new HashMap<>();
        params.put("msgIds", msgIds);

        Gson gson = new Gson();

        // For example, IDs a and b serialize to {"msgIds":["a","b"]}.
        String data = gson.toJson(params);
        // Reuses the current requestTag, so cancelRequest cancels this together with loadMessages.
        VolleyRequests.postBodyWithToken(messageListUrl, requestTag, data, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {

            }

            @Override
            public void onFetchFail(ApiError error) {

            }
        });
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
