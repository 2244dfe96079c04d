// Stand-in for the closed Alibaba wxlib (OpenIM) utility: whether this is the app's main process,
// i.e. the process named after the package.
package com.alibaba.wxlib.util;

import android.app.Application;

public class SysUtil {
    public static boolean isMainProcess() {
        String process = Application.getProcessName();
        return process == null || !process.contains(":");
    }
}
