// Stand-in for the closed Alibaba OpenIM (YW) SDK: its log, written to logcat.
package com.alibaba.mobileim.channel.util;

import android.util.Log;

public class WxLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
