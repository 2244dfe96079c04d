// Stand-in for the closed Alibaba OpenIM (YW) SDK: the answer to an IM call.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
