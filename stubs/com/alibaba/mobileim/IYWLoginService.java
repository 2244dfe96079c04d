// Stand-in for the closed Alibaba OpenIM (YW) SDK: signs in to the IM service.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWLoginService {
    void login(YWLoginParam param, IWxCallback callback);
}
