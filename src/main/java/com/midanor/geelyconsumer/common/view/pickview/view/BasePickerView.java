/*
 * Hosts a picker's content in a dialog pinned full width to the bottom of the window. Subclasses
 * inflate their views into contentContainer and reach them through findViewById, which searches
 * only that container. show opens the dialog and plays the bottom enter animation on the
 * container; dismiss closes the dialog.
 */
package com.midanor.geelyconsumer.common.view.pickview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.pickview.utils.PickerViewAnimateUtil;

/**
 * A picker sheet at the bottom of the screen; subclasses inflate their wheels into
 * contentContainer.
 */
public class BasePickerView {

    /**
     * Protected so that subclasses can inflate into it; it is set once in the constructor.
     */
    protected ViewGroup contentContainer;
    private final Dialog dialog;

    public BasePickerView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dt_picker_view_base, null);
        contentContainer = (ViewGroup) root.findViewById(R.id.content_container);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can return null; the dialog then keeps its default gravity and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /**
     * One flag controls both the back key and taps outside the sheet.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        dialog.show();
        // The enter animation runs on the content container, not on the dialog window.
        contentContainer.startAnimation(AnimationUtils.loadAnimation(contentContainer.getContext(),
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
