/*
 * Lets the page open the phone dialer or the SMS composer, for example through handler name
 * "biz.telephone.call". Each method reads its fields from the params JSON and starts an Intent
 * from the hosting context. It sends the 失败 reply when a field is missing or starting the Intent
 * throws, and sends no reply on success.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.biz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.ResultCallBack;

import org.json.JSONObject;

public class Telephone {

    private BridgeWebView webView;
    private Context context;

    public Telephone(BridgeWebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    /**
     * 拨打电话
     */
    public void call(String params, CallBackFunction callback) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // The number is read from "corpId". For example, {"corpId":"12345"} gives the URI
            // "tel:12345". ACTION_DIAL only pre-fills the dialer and does not place the call.
            String corpId = jsonObject.getString("corpId");
            Uri uri = Uri.parse("tel:" + corpId);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            // If no app handles the Intent, ActivityNotFoundException is caught below and gets the
            // failure reply.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCallBack(new ResultCallBack().onFailResult("失败"));
        }

    }

    /**
     * 发送短信
     */
    public void sms(String params, CallBackFunction callback) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Both "phoneNumber" and "text" are required, and getString throws when either one is
            // missing.
            String phoneNumber = jsonObject.getString("phoneNumber");
            String text = jsonObject.getString("text");
            Uri uri = Uri.parse("sms:" + phoneNumber);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // "sms_body" is the extra that messaging apps read to pre-fill the message text.
            intent.putExtra("sms_body",text);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCallBack(new ResultCallBack().onFailResult("失败"));
        }
    }
}
