/*
 * Receives JPush broadcasts, but only while the saved "loginStatus" preference reads "login". It
 * routes them by action: custom messages go to handleRemoteControl, opened notifications start an
 * activity, and the rest are only logged. handleRemoteControl parses the message JSON into a
 * RemoteControlResponse and branches on its operationResult code. Depending on the code it opens
 * screens, shows a toast, stores the content through PushMsgDao, posts EventBus events or checks
 * the login session, and it always ends by posting MessageChangedEvent. bundleToString flattens
 * the extras for the debug log.
 */
package com.midanor.geelyconsumer.geely.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.entity.PushMsg;
import com.midanor.geelyconsumer.common.geely.data.response.PoiResult;
import com.midanor.geelyconsumer.common.geely.data.response.RemoteControlResponse;
import com.midanor.geelyconsumer.common.geely.event.JourneyEvent;
import com.midanor.geelyconsumer.common.geely.event.MessageChangedEvent;
import com.midanor.geelyconsumer.common.geely.event.RemoteControlEvent;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.geely.activity.account.SplashActivity;
import com.midanor.geelyconsumer.geely.activity.invitation.PickUpEvent;
import com.midanor.geelyconsumer.geely.activity.invitation.PickUpMessageActivity;
import com.midanor.geelyconsumer.geely.activity.message.PushMsgActivity;
import com.midanor.geelyconsumer.geely.activity.navigation.LastOneKMActivity;
import com.midanor.geelyconsumer.geely.dao.PushMsgDao;
import com.midanor.geelyconsumer.geely.utils.LoginSessionUtils;
import com.orhanobut.logger.Logger;
import com.melsaren.log.LogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 自定义 接收 自定义消息, 通知, 点击事件
 */
public class MyJReceiver extends BroadcastReceiver {

    private static final String TAG = "JPUSH_RECEIVER";
    private static Toast toast;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.debug(TAG, "onReceive");
        // The default is "", so a missing preference counts as logged out and the broadcast is
        // dropped before any extras are read.
        String loginStatus = SharedPreferencesUtil.getString("loginStatus", "");
        if (!loginStatus.equals("login")) {
            LogHelper.debug(TAG, "isLogout");
            return;
        }

        LogHelper.debug(TAG, "onReceiveNext");
        Bundle bundle = intent.getExtras();
        String extra = "";
        if (bundle != null) {
            extra = bundle.getString("cn.jpush.android.EXTRA");
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogHelper.debug(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogHelper.debug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: ");
            // The message body is the JSON parsed in handleRemoteControl.
            handleRemoteControl(context, bundle.getString("cn.jpush.android.MESSAGE"), extra);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogHelper.debug(TAG, "[MyReceiver] 接收到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogHelper.debug(TAG, "[MyReceiver] 用户点击打开了通知");

            //打开自定义的Activity
            Intent i;
            // With no login user id the splash screen opens instead of the message list. Either
            // way the activity gets the full notification extras, and FLAG_ACTIVITY_NEW_TASK is
            // needed because a receiver's context is not an activity.
            if (TextUtils.isEmpty(MyApplication.getLoginUserId())) {
                i = new Intent(context, SplashActivity.class);
            } else {
                i = new Intent(context, PushMsgActivity.class);
            }
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtras(bundle);
            context.startActivity(i);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogHelper.debug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogHelper.debug(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogHelper.debug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
        // The extras dump runs after every branch, unhandled actions included.
        if (bundle != null) {
            LogHelper.debug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
        }
    }


    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // Typed getters are used for the notification id (int) and the connection flag (boolean),
        // because Bundle.getString returns null for values that are not strings; every other key
        // is read as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra string is logged and skipped, adding no lines.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Logger.t(TAG).d("This message has no Extra data", new Object[0]);
                    continue;
                }

                try {
                    // Each top-level key of the extra JSON becomes its own line; for {"a":1} the
                    // output is "key:cn.jpush.android.EXTRA, value: [a - 1]". A parse error only
                    // drops these lines, and the loop goes on with the other keys.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:").append(key)
                                .append(", value: [")
                                .append(myKey).append(" - ")
                                .append(json.optString(myKey))
                                .append("]");
                    }
                } catch (JSONException e) {
                    Logger.t(TAG).d("Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Called for operationResult 18; it logs out only when LoginSessionUtils.isRecentLogin reports
     * false.
     */
    private void ensureLogin(Context context) {
        //检查有效性
        if (!LoginSessionUtils.isRecentLogin()) {
            LoginSessionUtils.logout(context);
        }
    }

    private void handleRemoteControl(Context context, String json, String extra) {
        try {
            // A fastjson parse error lands in the catch below, and finally still posts
            // MessageChangedEvent.
            RemoteControlResponse re = JSON.parseObject(json, RemoteControlResponse.class);
            Log.e(TAG, json);
            // 把所有推送信息打印出来
            LogHelper.debug(TAG, json);

            // With no logged-in user or no service result, nothing else runs apart from the
            // finally block.
            if (TextUtils.isEmpty(MyApplication.getLoginUserId()) || re == null || re.getServiceResult() == null) {
                return;
            }
            if (re.getServiceResult().getOperationResult() == 9) {
                // Only the first POI is forwarded; a push without places opens nothing.
                if (re.getPois() != null && !re.getPois().isEmpty() && re.getPois().get(0) != null)
                    LastOneKMActivity.getMessage(context, re.getPois().get(0));
            }
            if (re.getServiceResult().getOperationResult() == 11) {
                // For code 11 the whole POI list is passed on; if getPois returns a list that is
                // not an ArrayList, the cast throws, the catch takes over and every later step is
                // skipped.
                PickUpMessageActivity.getMessage(context, (ArrayList<PoiResult>) re.getPois());
            }
            // The toast and storage steps run for any operationResult; both are skipped when the
            // content is empty or null.
            String content = re.getContent();

            //弹出通知
            showPushToast(context, content);

            if (!TextUtils.isEmpty(content)) {
                saveGroupMessage(context, content, re.getGroup());
            }
            //接人失败
            if (re.getServiceResult().getOperationResult() == 20) {
                if (!TextUtils.isEmpty(re.getServiceId()) && re.getServiceId().equals("PICKUPFRIEND")) {
                    LogHelper.debug(TAG, "pickup refuse");
                    EventBus.getDefault().post(new PickUpEvent(false));
                }
            }

            // A JOU message with code 0 posts JourneyEvent.
            if (!TextUtils.isEmpty(re.getServiceId()) && re.getServiceId().equals("JOU")) {
                if (re.getServiceResult().getOperationResult() == 0) {
                    EventBus.getDefault().post(new JourneyEvent());
                }
            }


            if (re != null && re.getServiceResult() != null && re.getServiceResult().getOperationResult() == 18) {
                ensureLogin(context);
            }


            // Every code except 19 is posted as sticky, so subscribers that register later still
            // receive the latest RemoteControlEvent.
            if (re != null && re.getServiceResult() != null && re.getServiceResult().getOperationResult() != 19) {
                EventBus.getDefault().postSticky(new RemoteControlEvent(re));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block makes this post happen after a normal run, an early return or an
            // exception.
            EventBus.getDefault().post(new MessageChangedEvent());
        }
    }

    /*
     * 保存消息
     * */
    private void saveGroupMessage(Context context, String message,int group) {
        // Messages are stored only while a login user id exists, under the account from
        // getUserId_2, with equal create and update dates. DAO exceptions are printed and
        // swallowed.
        if (!TextUtils.isEmpty(MyApplication.getLoginUserId())) {
            try {
                PushMsg pushMsg = new PushMsg();
                pushMsg.setCreateDate(new Date());
                pushMsg.setUpdateDate(pushMsg.getCreateDate());
                pushMsg.setContent(message);
                pushMsg.setAccount(MyApplication.getUserId_2());
                pushMsg.setGroup(group);
                PushMsgDao pushMsgDao = new PushMsgDao(context);
                pushMsgDao.saveMsg(pushMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showPushToast(Context context, String msg) {
        // Empty or null text shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            MyToast.showToast(context, msg);
        }
    }
}
