/*
 * Base for popup windows that inflate a layout chosen by the subclass and show it wrap-sized,
 * focusable and closable by an outside touch; subclasses only supply the layout id.
 */
package com.midanor.geelyconsumer.geely.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopup extends PopupWindow {
    protected View view = null;

    public BasePopup(Context context) {
        super(context);
        // getLayout runs from inside the super constructor, before any subclass fields are
        // assigned, so it must not depend on them.
        view = View.inflate(context, getLayout(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        fitPopupWindowOverStatusBar(true);
    }

    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
    }

    @LayoutRes
    protected abstract int getLayout();
}
