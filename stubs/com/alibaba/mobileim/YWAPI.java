// Stand-in for the closed Alibaba OpenIM (YW) SDK: its set-up and the kit of each IM user. The
// IM service is not rebuilt (see YWIMKit).
package com.alibaba.mobileim;

import android.app.Application;

public class YWAPI {
    private static String appKey;

    public static void init(Application application, String key) {
        appKey = key;
    }

    public static void aliInit(Application application, String key, String prefix) {
        appKey = key;
    }

    public static YWIMKit getIMKitInstance(String userId, String key) {
        return new YWIMKit(userId, key);
    }
}
