// Stand-in for the closed Aliyun push SDK: hands out the one push service. The push server is
// not reached: registering gives the device an id kept in preferences, the channel switch and the
// bound account are kept in memory (the channel starts on), and each call answers success on the
// main thread.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * One shared StandInPushService answers every call; init, or the first register before it, sets
 * the application context it reads preferences from.
 */
public class PushServiceFactory {
    private static final StandInPushService SERVICE = new StandInPushService();

    public static void init(Context context) {
        SERVICE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    static final class StandInPushService implements CloudPushService {
        private volatile boolean channelOn = true;
        private volatile String account;
        private volatile Context context;

        @Override
        public void register(Context context, CommonCallback callback) {
            if (this.context == null) {
                init(context);
            }
            SharedPreferences prefs = this.context.getSharedPreferences("aliyun_push_standin", Context.MODE_PRIVATE);
            String id = prefs.getString("device_id", null);
            if (id == null) {
                // The id is a random UUID with its hyphens removed, so 32 hex characters; later
                // registers reuse the stored one.
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
            succeed(callback, id);
        }

        @Override
        public String getDeviceId() {
            Context c = context;
            return c == null ? "" : c.getSharedPreferences("aliyun_push_standin", Context.MODE_PRIVATE)
                    .getString("device_id", "");
        }

        @Override
        public void checkPushChannelStatus(CommonCallback callback) {
            succeed(callback, channelOn ? "on" : "off");
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            channelOn = true;
            succeed(callback, "success");
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            channelOn = false;
            succeed(callback, "success");
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            succeed(callback, "success");
        }

        private static void succeed(final CommonCallback callback, final String response) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }
}
