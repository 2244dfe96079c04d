// Stand-in for the closed Aliyun push SDK: the push-server side of the stand-in. It builds the
// intent of a push and starts the app's AliyunMessageIntentService with it (the service that the
// manifest declares with the action RECEIVE below).
package com.alibaba.sdk.android.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class AliyunPushStandIn {
    public static final String RECEIVE = "com.alibaba.sdk.android.push.standin.RECEIVE";
    static final String TYPE = "type";
    static final String TITLE = "title";
    static final String SUMMARY = "summary";
    static final String EXTRA = "extraMap";
    static final String MESSAGE_ID = "messageId";
    static final String OPEN_TYPE = "openType";
    static final String OPEN_ACTIVITY = "openActivity";
    static final String OPEN_URL = "openUrl";
    public static final String MESSAGE = "message";
    public static final String NOTIFICATION = "notification";
    public static final String OPENED = "opened";
    public static final String CLICKED_NO_ACTION = "clickedWithNoAction";
    public static final String REMOVED = "removed";
    public static final String IN_APP = "receivedInApp";

    private AliyunPushStandIn() {
    }

    /** A push of the given type; extraMapJson is a JSON object of strings, or null. */
    public static Intent push(String type, String title, String summary, String extraMapJson) {
        return new Intent(RECEIVE).putExtra(TYPE, type).putExtra(TITLE, title)
                .putExtra(SUMMARY, summary).putExtra(EXTRA, extraMapJson);
    }

    /** Starts the app's push service with the push; false when none is declared. */
    public static boolean deliver(Context context, Intent push) {
        Intent query = new Intent(RECEIVE).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty()) {
            return false;
        }
        push.setComponent(new ComponentName(context.getPackageName(), services.get(0).serviceInfo.name));
        context.startService(push);
        return true;
    }
}
