/*
 * Finds AboutActivity's tv_version text view and stores it on tvVersion, and routes taps on
 * tv_new_user and tv_pp to the shared onViewClick, which must tell them apart by the view passed
 * in. The two tappable views are kept in fields only so unbind can remove their listeners. unbind
 * throws if the binding was already cleared.
 */
package com.midanor.geelyconsumer.geely.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of AboutActivity's views and clicks.
 */
public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    private View viewtv_new_user;
    private View viewtv_pp;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Searches from the decor view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // The quoted text names the binding in the exception thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_new_user, "method 'onViewClick'");
        viewtv_new_user = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pp, "method 'onViewClick'");
        viewtv_pp = view;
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
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeat call fails at the check above.
        this.target = null;

        target.tvVersion = null;

        viewtv_new_user.setOnClickListener(null);
        viewtv_new_user = null;

        viewtv_pp.setOnClickListener(null);
        viewtv_pp = null;
    }
}
