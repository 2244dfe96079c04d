/*
 * Shows short messages as a custom top toast, a centred toast or a CookieBar strip, all using the
 * dt_toast_view layout except the strip.
 */
package com.midanor.geelyconsumer.midanor.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.midanor.geelyconsumer.R;
import com.beldania.cookie.CookieBar;

public class MyToast {
    /**
     * Holds only the last toast from showToast; showCenterToast never stores its toast, so those
     * are not cancelled here.
     */
    private static Toast sToast;

    private static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    public static void showToast(Context context, String msg) {
        // Cancels the previous toast first, so quick repeated calls replace the message instead of
        // queueing behind it.
        cancel();
        sToast = new Toast(context);
        View layout = View.inflate(context, R.layout.dt_toast_view, null);/**自定义toast的样式界面**/
        TextView tv = (TextView) layout.findViewById(R.id.tv_message);/**toast中内容**/
        tv.setText(msg);
        sToast.setView(layout);
        // FILL_HORIZONTAL stretches the toast across the screen width.
        sToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        sToast.show();
    }

    /**
     * 顶部提示条
     * @param activity
     * @param msg
     */
    public static void showMsg(Activity activity, String msg) {

        // A red strip at the top of the given activity that stays for 500ms.
        new CookieBar.Builder(activity)
                .message(msg)
                .backgroundColor(R.color.interactiveRed)

                .textColor(R.color.white)
                .duration(500L)
                .show();
    }

    /**
     * 中间提示
     *
     * @param context
     * @param msg
     */
    public static void showCenterToast(Context context, String msg) {
        Toast toast = new Toast(context);
        View layout = View.inflate(context, R.layout.dt_toast_view, null);/**自定义toast的样式界面**/

        TextView tv = (TextView) layout.findViewById(R.id.tv_message);/**toast中内容**/
        tv.setText(msg);
        toast.setView(layout);
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
}
