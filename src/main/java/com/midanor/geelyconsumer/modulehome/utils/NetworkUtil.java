/*
 * Reports whether the device has an active network that is connected, using the system
 * connectivity service; the other two methods forward to the same check, one through the
 * activity's application context.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network. */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both give false rather than an
        // exception.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isActivityNetworkAvailable(Activity activity) {
        return isNetworkAvailable(activity.getApplicationContext());
    }
}
