// Stand-in for the closed Alibaba TCMS (OpenIM channel) SDK: the IM server environment.
package com.alibaba.tcms.env;

public enum YWEnvType {
    ONLINE, PRE, TEST
}
