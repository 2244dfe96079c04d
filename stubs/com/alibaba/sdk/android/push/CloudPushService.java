// Stand-in for the closed Aliyun push SDK: the device's push channel and bound account.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Registers the device with the push channel; the answer is the device id. */
    void register(Context context, CommonCallback callback);

    /** The device id, "" before the device is registered. */
    String getDeviceId();

    /** Answers "on" or "off". */
    void checkPushChannelStatus(CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);
}
