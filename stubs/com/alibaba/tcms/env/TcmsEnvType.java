// Stand-in for the closed Alibaba TCMS (OpenIM channel) SDK: the server environment.
package com.alibaba.tcms.env;

public enum TcmsEnvType {
    ONLINE, PRE, TEST
}
