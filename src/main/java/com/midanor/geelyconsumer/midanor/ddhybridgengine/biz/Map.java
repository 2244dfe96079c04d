/*
 * Bridge target for map calls, for example handler name "biz.map.locate". locate and search store
 * the page's callback. The inner receiver later turns location data from a broadcast Intent into
 * JSON and answers through that stored callback. dispatchTask creates a new Map for every call, so
 * the receiver can reply only when it belongs to the same Map instance on which locate or search
 * stored the callback.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.ResultCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class Map {

    private BridgeWebView mBridgeWebView;
    private Context mContext;
    /**
     * Null until locate or search runs; each call replaces the previous callback.
     */
    private CallBackFunction mCallBackFunction;

    public Map(BridgeWebView mWebView, Context context) {
        this.mBridgeWebView = mWebView;
        this.mContext = context;
    }

    /**
     * 获取当前位置
     * @param params params
     * @param function CallBackFunction
     */
    public void locate(String params, CallBackFunction function) {
        // No reply is sent here; the answer only arrives when LocationRecevier receives a
        // broadcast.
        this.mCallBackFunction = function;
    }


    /**
     * 搜索兴趣点
     * @param params params
     * @param callback CallBackFunction
     */
    public void search(String params, CallBackFunction callback) {
        this.mCallBackFunction = callback;
        // latitude, longitude and scope must be present and numeric, or the exception is printed
        // and no reply is sent. The values read are not kept.
        try {
            JSONObject jsonObject = new JSONObject(params);
            jsonObject.getDouble("latitude");
            jsonObject.getDouble("longitude");
            jsonObject.getInt("scope");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner, non-static class, so it reads the enclosing Map's mCallBackFunction.
     */
    public class LocationRecevier extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Missing double extras become 0, and missing string extras become null.
            // JSONObject.put with a null value removes the key, so absent strings are left out of
            // the reply.
            double latitude = intent.getDoubleExtra("latitude", 0);
            double longitude = intent.getDoubleExtra("longitude", 0);
            String address = intent.getStringExtra("address");
            String province = intent.getStringExtra("province");
            String city = intent.getStringExtra("city");
            String adName = intent.getStringExtra("adName");
            String snippet = intent.getStringExtra("snippet");
            String cityCode = intent.getStringExtra("cityCode");
            String adCode = intent.getStringExtra("adCode");
            String title = intent.getStringExtra("title");

            JSONObject jsonObject = new JSONObject();
            try {
                // put(String, double) throws JSONException for NaN or infinite values, which leads
                // to the failure reply below.
                jsonObject.put("latitude", latitude);
                jsonObject.put("longitude", longitude);
                jsonObject.put("address", address);
                jsonObject.put("province", province);
                jsonObject.put("city", city);
                jsonObject.put("adName", adName);
                jsonObject.put("snippet", snippet);
                jsonObject.put("cityCode", cityCode);
                jsonObject.put("adCode", adCode);
                jsonObject.put("title", title);
                System.out.println(jsonObject.toString());
                // The location JSON is wrapped by ResultCallBack.onSuccessResult before it reaches
                // the page.
                String result = new ResultCallBack().onSuccessResult(jsonObject);
                mCallBackFunction.onCallBack(result);
            } catch (JSONException e) {
                e.printStackTrace();
                String result = new ResultCallBack().onFailResult("失败");
                mCallBackFunction.onCallBack(result);
            }
        }
    }
}
