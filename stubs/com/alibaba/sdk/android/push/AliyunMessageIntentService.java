// Stand-in for the closed Aliyun push SDK: the service the app extends to receive pushes. A push
// arrives as an intent (built by AliyunPushStandIn) whose "type" extra picks the callback, as the
// SDK calls them: a message, a notification shown, opened, clicked with no action, removed, or
// received while the app is in front.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary,
                                           Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary,
                                                              String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);

    /** Runs on the service's worker thread; public so that a push can be handed in directly. */
    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null || intent.getStringExtra(AliyunPushStandIn.TYPE) == null) {
            return;
        }
        String title = intent.getStringExtra(AliyunPushStandIn.TITLE);
        String summary = intent.getStringExtra(AliyunPushStandIn.SUMMARY);
        String extra = intent.getStringExtra(AliyunPushStandIn.EXTRA);
        switch (intent.getStringExtra(AliyunPushStandIn.TYPE)) {
            case AliyunPushStandIn.MESSAGE:
                onMessage(this, new CPushMessage(title, summary));
                break;
            case AliyunPushStandIn.NOTIFICATION:
                onNotification(this, title, summary, toMap(extra));
                break;
            case AliyunPushStandIn.OPENED:
                onNotificationOpened(this, title, summary, extra);
                break;
            case AliyunPushStandIn.CLICKED_NO_ACTION:
                onNotificationClickedWithNoAction(this, title, summary, extra);
                break;
            case AliyunPushStandIn.REMOVED:
                onNotificationRemoved(this, intent.getStringExtra(AliyunPushStandIn.MESSAGE_ID));
                break;
            case AliyunPushStandIn.IN_APP:
                onNotificationReceivedInApp(this, title, summary, toMap(extra),
                        intent.getIntExtra(AliyunPushStandIn.OPEN_TYPE, 0),
                        intent.getStringExtra(AliyunPushStandIn.OPEN_ACTIVITY),
                        intent.getStringExtra(AliyunPushStandIn.OPEN_URL));
                break;
            default:
                break;
        }
    }

    /** The extras of a notification are a JSON object of strings; none gives an empty map. */
    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // not an object: no extras
        }
        return map;
    }
}
