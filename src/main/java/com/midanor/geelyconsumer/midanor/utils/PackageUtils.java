/*
 * Package lookups: whether another app is installed, judged by whether it has a launch intent, and
 * this app's display label.
 */
package com.midanor.geelyconsumer.midanor.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class PackageUtils {


    /**
     * null, empty and all-whitespace strings all count as blank.
     */
    private static boolean isBlank(final String string) {
        if (string != null) {
            final int length = string.length();

            for (int i = 0; i < length; i++) {
                final char c = string.charAt(i);
                if (!Character.isWhitespace(c)) {
                    return false;
                }
            }

            return true;
        }

        return true;
    }

    public static boolean isAppInstalled(final Context context, final String packageName) {
        if (!isBlank(packageName)) {
            // An installed package with no launchable activity still reports false.
            return getLaunchIntent(context, packageName) != null;
        }

        return false;
    }

    public static Intent getLaunchIntent(final Context context, final String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /**
     * 获取app的名称
     */
    public static String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));
        }catch (Exception e){}
        return appName;
    }
}
