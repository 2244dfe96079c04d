// Stand-in for the closed Aliyun push SDK: hands out the one push service. The push server is
// not reached: the channel switch and the bound account are kept in memory (the channel starts
// on) and each call answers success on the main thread.
package com.alibaba.sdk.android.push.noonesdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {
    private static final StandInPushService SERVICE = new StandInPushService();

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    static final class StandInPushService implements CloudPushService {
        private volatile boolean channelOn = true;
        private volatile String account;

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
