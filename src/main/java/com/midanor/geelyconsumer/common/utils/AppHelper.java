package com.midanor.geelyconsumer.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppHelper {

    /** The package that implicit intents are limited to (Intent.setPackage). */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isApkDebugable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
