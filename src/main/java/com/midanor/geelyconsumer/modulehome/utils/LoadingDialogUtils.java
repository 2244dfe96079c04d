/*
 * Shows one loading dialog at a time from a single static slot shared by all show methods. Each
 * show method records whether the dialog may be cancelled in the static cancelable flag, then
 * builds the dialog with createLoadingDialog, which reads that flag. The flag must therefore be
 * set before creation. showDialog and the two WithCancel variants do nothing while a dialog is on
 * screen, whereas showDialogText always replaces it. No dialog is created for a finishing
 * Activity, and dismissDialog clears the slot so the next show starts fresh.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.midanor.geelyconsumer.R;

public class LoadingDialogUtils {
    /**
     * The only tracked dialog; null when none has been shown or after dismissDialog.
     */
    private static Dialog dialog;
    /**
     * Read by createLoadingDialog when the dialog is built; it starts false, and showDialog and
     * showDialogText set it to true.
     */
    private static boolean cancelable = false;

    public static void showToastRes(Context context, int reId) {
        Toast.makeText(context, reId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void dismissDialog() {
        if (null != dialog) {
            // Clearing the reference after cancel makes the next show method create a new dialog
            // instead of testing the old one.
            dialog.cancel();
            dialog = null;
        }
    }

    public static void showDialog(Activity activity, int resId) {
        // A dialog already on screen blocks this call; a tracked but hidden one is released by
        // dismissDialog before a new one is built.
        if (dialog == null || dialog.isShowing() == false) {
            dismissDialog();
            if (!activity.isFinishing()) {
                cancelable = true;
                dialog = createLoadingDialog(activity, activity.getString(resId));
                dialog.show();
            }
        }
    }

    public static void showDialogText(Activity activity, String text) {
        // Unlike showDialog, there is no isShowing check, so any current dialog is cancelled and
        // replaced.
        dismissDialog();
        if (!activity.isFinishing()) {
            cancelable = true;
            dialog = createLoadingDialog(activity, text);
            dialog.show();
        }
    }

    public static void showDialogWithCancel(Activity activity, int resId, boolean cancelable) {
        if (dialog == null || dialog.isShowing() == false) {
            dismissDialog();
            if (!activity.isFinishing()) {
                // The parameter shadows the static field, so the class name is needed to store it.
                LoadingDialogUtils.cancelable = cancelable;
                dialog = createLoadingDialog(activity, activity.getString(resId));
                dialog.show();
            }
        }
    }

    public static void showDialogTextWithCancel(Activity activity, String text, boolean cancelable) {
        if (dialog == null || dialog.isShowing() == false) {
            dismissDialog();
            if (!activity.isFinishing()) {
                LoadingDialogUtils.cancelable = cancelable;
                dialog = createLoadingDialog(activity, text);
                dialog.show();
            }
        }
    }

    /**
     * 得到自定义的progressDialog
     *
     * @param context
     * @param msg
     * @return
     */
    public static Dialog createLoadingDialog(Activity context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root; only the inner dialog_view layout is set as the dialog's
        // content below.
        View v = inflater.inflate(R.layout.hikvi_progress_dialog, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = v.findViewById(R.id.img);
        TextView tipTextView = v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息

        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        Window dialogWindow = loadingDialog.getWindow();
        if (dialogWindow != null) {
            // A ColorDrawable created with no color is fully transparent.
            dialogWindow.setBackgroundDrawable(new ColorDrawable());// 设置dialog的背景为透明
        }

        // Uses whatever value the static flag holds at this moment, so a direct call to
        // createLoadingDialog takes the setting from the last show call, or false if none has run.
        loadingDialog.setCancelable(cancelable);// 是否可以按“返回键”消失
        loadingDialog.setCanceledOnTouchOutside(cancelable);// 是否可以点击屏幕使Dialog消失
        // 设置布局
        loadingDialog.setContentView(layout, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        return loadingDialog;

    }
}
