/*
 * Requests up to 100 messages of one theme from the message service and passes them to a
 * MessageTypeActivity. getMessageType sends a GET under the tag "getMessageType". A success body
 * goes to dealData, which parses it as RspMsg and hands over getData().getMessages(). The theme is
 * appended to the query as given, without encoding.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.MessageTypeActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RspMsg;
import com.google.gson.Gson;

public class MessageTypeController extends BaseController {

    private String TAG = "";

    public MessageTypeController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getMessageType(final String theme) {
        TAG = "getMessageType";
        // Paging is fixed to the first page of 100 entries, so a theme with more messages is cut
        // at 100.
        String url = ApiContext.BASE_MESSAGE_URL + "/message/queryMessageByTheme?theme=" + theme + "&pageSize=100&pageNo=1";
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // 603 repeats the same call with the same theme each time it is returned; other
                // failures go to showErrorMsg.
                if (errorMessage.getStatusCode() == 603) {
                    getMessageType(theme);
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    private void dealData(String da) {
        try {
            Gson gson = new Gson();
            RspMsg bean = gson.fromJson(da, RspMsg.class);
            // Hosts other than MessageTypeActivity are ignored. Parse errors, or a null in the
            // getData().getMessages() chain, are swallowed with no message shown, unlike
            // MessageController, which shows a toast.
            if (mBaseActivity instanceof MessageTypeActivity){
                ((MessageTypeActivity)mBaseActivity).initNetData(bean.getData().getMessages());
            }
        }catch (Exception e){
            //数据异常
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
