/*
 * Binds UnlockFragment. btn_ok becomes an AnimatedTextView field whose taps also go to
 * onViewClick, and sdv_twinkle becomes a SimpleDraweeView field. unbind clears both fields and the
 * listener, and a second call throws.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.facebook.drawee.view.SimpleDraweeView;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of UnlockFragment's views and clicks.
 */
public class UnlockFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that is what makes unbind one-shot.
     */
    private UnlockFragment target;
    private View viewbtn_ok;

    @UiThread
    public UnlockFragment_ViewBinding(final UnlockFragment target, View source) {
        this.target = target;

        View view;
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", AnimatedTextView.class);
        target.sdvTwinkle = Utils.findRequiredViewAsType(source, R.id.sdv_twinkle, "field 'sdvTwinkle'", SimpleDraweeView.class);
        // btn_ok is looked up again as a tap target, and a debounced listener ignores a second
        // quick tap.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClick'");
        viewbtn_ok = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnlockFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A repeated unbind throws here, before touching btnOk or the listener.
        this.target = null;

        target.btnOk = null;
        target.sdvTwinkle = null;

        viewbtn_ok.setOnClickListener(null);
        viewbtn_ok = null;
    }
}
