package com.midanor.geelyconsumer.geely.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog whose content is the layout given by getLayout(), inflated in the constructor into view;
 * its width is getWidth() times the screen width.
 */
public abstract class BaseDialog extends Dialog {
    protected View view = null;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, getLayout(), null);
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * getWidth());
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @LayoutRes
    protected abstract int getLayout();

    /**
     * The dialog's width as a share of the screen width.
     */
    protected double getWidth() {
        return 0.85d;
    }
}
