// Stand-in for the closed Aliyun push SDK: the device's push channel and bound account.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    /** Answers "on" or "off". */
    void checkPushChannelStatus(CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);
}
