/*
 * Handles callbacks from the Aliyun push SDK; most of them only log the title, summary and custom
 * parameters. Only opening a notification does more: its custom parameters arrive as one JSON
 * string, which turnToNextActivity parses into a string map, percent-encodes into key=value pairs,
 * and uses businessSource to pick a page URL. toBridgeActivity then opens BridgeActivity with that
 * URL and the pairs as its query string. A map with itemCode but no matching businessSource is
 * passed to PushMessageRouter, and no bridge page opens for it. No state is kept between
 * callbacks.
 */
package com.midanor.geelyconsumer.midanor.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.modulehome.utils.PushMessageRouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * MyMessageIntentService继承AliyunMessageIntentService类
 * onNotificationOpened：点击通知将回调该方法
 */
public class MyMessageIntentService extends AliyunMessageIntentService {
    private static final String TAG = "MyMessageIntentService";

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(TAG, "收到一条推送消息 ： " +cPushMessage. getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e(TAG, "----onNotification");
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.i(TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.i(TAG, "@收到通知 && 自定义消息为空");
        }
        Log.i(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);

    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e(TAG, "----onNotificationOpened");
        if (!TextUtils.isEmpty(extraMap)) {
            turnToNextActivity(context, extraMap);
        } else {
            Log.i(TAG, "@收到通知 && 自定义消息为空");
        }
        Log.i(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    /**
     * 根据字段 businessSource判断跳转
     * @param extraMap
     */
    private void turnToNextActivity(Context context, String extraMap) {
        // Collects every pair from the map in its iteration order, businessSource included, so the
        // page receives all custom parameters.
        List<String> list = new ArrayList();
        Log.i(TAG, "@Get diy param : " + extraMap);
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // The TypeToken makes Gson build a Map<String, String> rather than a map of generic JSON
        // values.
        Map<String, String> map = gson.fromJson(extraMap, type);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Both sides are encoded, e.g. {"businessSource":"DigitalKey","id":"a b"} gives
            // "businessSource=DigitalKey" and "id=a%20b".
            list.add(Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue()));
        }
        String businessSource = map.get("businessSource");
        // An unknown or missing businessSource leaves this empty, so no page is opened (after-sales
        // pushes go to PushMessageRouter).
        String url = "";
        if ("DigitalKeyIM".equals(businessSource)) {
        //实时对讲画面
             url = ApiContext.CAR_IM;

        } else if ("DigitalKey".equals(businessSource)) {
        //车辆分享画面
            url = ApiContext.CAR_SHARE;
        } else if (map.containsKey("itemCode")) {
            // after-sales pushes name their screen by item code
            PushMessageRouter.routeMessage(context, map);
        }
        // Runs on every branch; the empty-url check inside decides whether a page opens.
        toBridgeActivity(context, url, list);
    }

    /**
     * A non-empty url implies the map held businessSource, so list has at least one pair and the
     * query is never bare, e.g. CAR_SHARE + "?businessSource=DigitalKey&id=a%20b".
     */
    private void toBridgeActivity(Context context, String url, List<String> list) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, BridgeActivity.class);
            // The context is a service, not an activity, so the activity must be started in a new
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Keys and values are already percent-encoded, so they are joined as given.
            intent.putExtra("url", url + "?" + TextUtils.join("&", list));
            context.startActivity(intent);
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e(TAG, "----onNotificationClickedWithNoAction");

    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.e(TAG, "----onNotificationRemoved");

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // openType and openUrl are only logged; nothing is opened from this callback.
        Log.e(TAG, "----onNotificationReceivedInApp");
        Log.e(TAG, "----url" + openUrl + "openType:" + openType);
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.i(TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.i(TAG, "@收到通知 && 自定义消息为空");
        }
        Log.i(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);

    }

}
