/*
 * Fetches the messages for an app name from the message service and hands the parsed list to a
 * MessageActivity. getMsgType builds a GET URL with the name URL-encoded and sends it under the
 * tag "getMsgType". On success it passes the body to updateUIData, which parses it with Gson into
 * ResponeData. The TAG field links each request to cancelRequest, so cancelling reaches only
 * requests sent under the tag set last.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.MessageActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ResponeData;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.google.gson.Gson;
import android.net.Uri;

import java.util.HashMap;

public class MessageController extends BaseController {

    /**
     * Tag of the latest request, read by cancelRequest; it stays "" until getMsgType first runs.
     */
    private String TAG = "";

    public MessageController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getMsgType(final String data) {
        HashMap<String,String> params = new HashMap<>();
        params.put("app",data);
        TAG = "getMsgType";
        // Uri.encode escapes the value so characters such as & or spaces can't split the query;
        // e.g. "a b" is sent as "a%20b".
        String url = ApiContext.BASE_MESSAGE_URL + "/message/getMessageByTheme" + "?app=" + Uri.encode(params.get("app"));
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                updateUIData(data);
            }
            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // Status 603 reruns the same request with the same data, each time it comes back;
                // any other failure is shown through showErrorMsg.
                if (errorMessage.getStatusCode() == 603) {
                    getMsgType(data);
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    public void updateUIData(String data) {
        try {
            Gson gson = new Gson();
            ResponeData bean = gson.fromJson(data, ResponeData.class);
            // Only a MessageActivity host receives the list, and other hosts get nothing. Any
            // exception in parsing or in initAdapter ends in the toast.
            if (mBaseActivity instanceof MessageActivity){
                ((MessageActivity)mBaseActivity).initAdapter(bean.getData());
            }

        }catch (Exception e){
            MyToast.showMsg(mBaseActivity,"获取失败");
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
