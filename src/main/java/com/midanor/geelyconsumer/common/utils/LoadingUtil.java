/*
 * Builds, but does not show, a loading dialog from a layout with a spinning image and a message.
 */
package com.midanor.geelyconsumer.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;

public class LoadingUtil {

    /** A non-cancelable dialog with a turning image and the message below it. */
    public static Dialog createCircleLoadingDialog(Context context, String message) {
        View view = View.inflate(context, R.layout.dt_dialog_loading, null);
        ImageView image = (ImageView) view.findViewById(R.id.xuanzhuan);
        // The rotation animation starts here, before the dialog is shown.
        image.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dt_xuanzhuan_anim));
        ((TextView) view.findViewById(R.id.text_message)).setText(message);
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // The back key does not dismiss it, so the caller must dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }
}
