// Stand-in for the closed Alibaba OpenIM (YW) SDK: the account of the last automatic IM login.
// No IM login ever succeeds with the stand-in, so none is stored.
package com.alibaba.mobileim.utility;

public class IMAutoLoginInfoStoreUtil {
    public static String getLoginUserId() {
        return null;
    }

    public static String getAppkey() {
        return null;
    }
}
