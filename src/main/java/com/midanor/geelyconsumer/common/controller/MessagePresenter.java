/*
 * Fetches the unread message count and passes it to the host activity's setMsgNum.
 */
package com.midanor.geelyconsumer.common.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;

import org.json.JSONObject;

public class MessagePresenter extends BaseHost {

    private String tag = "";
    public MessagePresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getMsgNum() {
        tag = "getMsgNum";
        // Posts an empty body; the tag field is set first so that cancelRequest targets this
        // request.
        VolleyRequests.postBodyWithToken(AppConfig.messageBase+"/message/count",tag,"", new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The reply is expected as data holding unread. Android's getString coerces a
                    // nested object to its JSON text, which is parsed again here, so data may be
                    // either an object or a JSON-encoded string.
                    String data = jsonObject.getString("data");
                    JSONObject json = new JSONObject(data);
                    int unread = json.getInt("unread");
                    if(activity instanceof BaseActivity){
                        activity.setMsgNum(unread);
                    }
                }catch (Exception e){
                }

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
}
