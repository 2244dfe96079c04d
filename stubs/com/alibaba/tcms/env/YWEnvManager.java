// Stand-in for the closed Alibaba TCMS (OpenIM channel) SDK: the IM environment in use, the online
// one (no other is set with the stand-in).
package com.alibaba.tcms.env;

import android.content.Context;

public class YWEnvManager {
    public static YWEnvType getEnv(Context context) {
        return YWEnvType.ONLINE;
    }
}
