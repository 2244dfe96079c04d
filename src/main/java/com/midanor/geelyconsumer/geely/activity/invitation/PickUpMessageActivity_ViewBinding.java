/*
 * Looks up PickUpMessageActivity's sdv_location image and its ignore and ok buttons in a source
 * view. It stores the image on the activity and routes both buttons' clicks to onViewClicked;
 * unbind later drops these references and listeners. Each lookup throws if the id is missing or
 * has the wrong type, so the layout must hold all three.
 */
package com.midanor.geelyconsumer.geely.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of PickUpMessageActivity's views and clicks.
 */
public class PickUpMessageActivity_ViewBinding implements Unbinder {
    private PickUpMessageActivity target;
    private View viewbtn_ignore;
    private View viewbtn_ok;

    @UiThread
    public PickUpMessageActivity_ViewBinding(PickUpMessageActivity target) {
        // Uses the window's decor view, so the activity's content must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PickUpMessageActivity_ViewBinding(final PickUpMessageActivity target, View source) {
        this.target = target;

        View view;
        target.sdvLocation = Utils.findRequiredViewAsType(source, R.id.sdv_location, "field 'sdvLocation'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.btn_ignore, "method 'onViewClicked'");
        // Kept only so unbind can remove the listener.
        viewbtn_ignore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        viewbtn_ok = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PickUpMessageActivity target = this.target;
        // A second unbind fails here rather than clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvLocation = null;

        viewbtn_ignore.setOnClickListener(null);
        viewbtn_ignore = null;

        viewbtn_ok.setOnClickListener(null);
        viewbtn_ok = null;
    }
}
