// Stand-in for the closed Alibaba TCMS (OpenIM channel) SDK: the environment in use, the online
// one (no other is set with the stand-in).
package com.alibaba.tcms.env;

import android.content.Context;

public class EnvManager {
    private static final EnvManager INSTANCE = new EnvManager();

    public static EnvManager getInstance() {
        return INSTANCE;
    }

    public TcmsEnvType getCurrentEnvType(Context context) {
        return TcmsEnvType.ONLINE;
    }
}
