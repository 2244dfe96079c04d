package com.midanor.geelyconsumer.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beldania.cookie.CookieBar;
import com.midanor.geelyconsumer.R;

public class MyToast {

    private static Toast sToast;

    /** A toast across the top of the screen; a new one replaces the last. */
    public static void showToast(Context context, String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = new Toast(context);
        View layout = View.inflate(context, R.layout.dt_toast_view, null);
        ((TextView) layout.findViewById(R.id.tv_message)).setText(msg);
        sToast.setView(layout);
        sToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        sToast.show();
    }

    /** The red bar at the top of the screen. */
    public static void showMsg(Activity activity, String msg) {
        new CookieBar.Builder(activity)
                .message(msg)
                .backgroundColor(R.color.interactiveRed)
                .textColor(R.color.white)
                .duration(500L)
                .show();
    }
}
