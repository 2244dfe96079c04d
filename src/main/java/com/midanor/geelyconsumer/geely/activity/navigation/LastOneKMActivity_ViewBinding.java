/*
 * Binds LastOneKMActivity's sdv_location image view and its ignore and ok buttons from a source
 * view. Both buttons share the activity's onViewClicked, which must tell them apart by the clicked
 * view. unbind nulls the image field, detaches both listeners and refuses a second call.
 */
package com.midanor.geelyconsumer.geely.activity.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of LastOneKMActivity's views and clicks.
 */
public class LastOneKMActivity_ViewBinding implements Unbinder {
    private LastOneKMActivity target;
    private View viewbtn_ignore;
    private View viewbtn_ok;

    @UiThread
    public LastOneKMActivity_ViewBinding(LastOneKMActivity target) {
        // Searching from the decor view needs the activity's layout to be in place already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LastOneKMActivity_ViewBinding(final LastOneKMActivity target, View source) {
        this.target = target;

        View view;
        target.sdvLocation = Utils.findRequiredViewAsType(source, R.id.sdv_location, "field 'sdvLocation'", SimpleDraweeView.class);
        // Throws if btn_ignore is missing from the layout, and the same holds for btn_ok below.
        view = Utils.findRequiredView(source, R.id.btn_ignore, "method 'onViewClicked'");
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
        LastOneKMActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here is what makes a repeated unbind throw at the check above.
        this.target = null;

        target.sdvLocation = null;

        viewbtn_ignore.setOnClickListener(null);
        viewbtn_ignore = null;

        viewbtn_ok.setOnClickListener(null);
        viewbtn_ok = null;
    }
}
