package com.midanor.geelyconsumer.common.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Restarts the app from its launcher screen in a new task and ends this process, so that
 * settings read at start (the server environment) take effect.
 */
public class RestartAPPTool {

    public static void restartAPP(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
