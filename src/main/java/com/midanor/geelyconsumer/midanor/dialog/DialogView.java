/*
 * Shows a modal loading dialog with a spinning image and an optional message. Views and the
 * animation are created only in onCreate, which runs on the first show. setMessage and
 * setMessageForId therefore work only after the dialog has been shown. close stops the spin and
 * cancels the dialog.
 */
package com.midanor.geelyconsumer.midanor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;

public class DialogView extends Dialog {

    public static final int DEFAULT_STYLE = R.style.DialogTheme;
    Context context;
    Animation anim;
    private TextView textView;
    private ImageView xuanzhuan;

    public DialogView(Context context) {
        this(context, DEFAULT_STYLE);
    }

    public DialogView(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Touches outside the window do not dismiss this dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_dialog_loading);
        textView = (TextView) findViewById(R.id.text_message);
        xuanzhuan = (ImageView) findViewById(R.id.xuanzhuan);
        // The context saved by the constructor is used here to load the rotation animation.
        anim = AnimationUtils.loadAnimation(context, R.anim.dt_xuanzhuan_anim);
        LinearInterpolator lir = new LinearInterpolator();
        anim.setInterpolator(lir);//不停顿
        xuanzhuan.startAnimation(anim);//开始动画
    }

    /**
     * 设置提示文字
     *
     * @param message
     */
    public void setMessage(String message) {
        // An empty string hides the text view entirely instead of leaving blank space; any other
        // text makes it visible again.
        if (message.equals("")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        }

    }

    public void setMessageForId(int id) {
        // Takes a string resource id. Unlike setMessage it leaves visibility alone, so text hidden
        // by an earlier empty message stays hidden.
        textView.setText(id);
    }

    /**
     * 关闭dialog
     */
    public void close() {
        // anim is still null if the dialog was never shown, hence the check.
        if (anim != null) {
            anim.cancel();//停止动画
        }
        if (isShowing()) {
            cancel();
        }
    }
}
