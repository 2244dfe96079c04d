/*
 * Reuses one static Toast for all messages, so a new message replaces the text of the current
 * toast instead of queuing another one. Calls with a null context or empty text are ignored. The
 * duration is fixed when the toast is first created; later calls to either method change only its
 * text.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;

    /**
     * 显示toast短时间
     *
     */
    public static void showToast(Context context, String content) {
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    /**
     * 显示toast长时间
     *
     */
    public static void showLongToast(Context context, String content) {
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

}
