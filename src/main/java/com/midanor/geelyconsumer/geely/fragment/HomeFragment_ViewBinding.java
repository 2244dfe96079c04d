/*
 * Binds HomeFragment. tv_home and tv_login go into fields. Taps on those two and on tv_settings
 * and tv_logout all reach onClickView, which gets the tapped view to tell them apart. unbind
 * undoes this, once only.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of HomeFragment's views and clicks.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null here means the bindings are gone.
     */
    private HomeFragment target;
    private View viewtv_login;
    private View viewtv_home;
    private View viewtv_settings;
    private View viewtv_logout;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Both fields are typed as AnimatedTextView, so a view of another class under these ids
        // fails at bind time.
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", AnimatedTextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", AnimatedTextView.class);
        // tv_login is looked up again as a tap target; the error text here names the method, not
        // the field.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClickView'");
        viewtv_login = view;
        // Debounced taps: a second tap on any of the four views before the main thread moves on is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClickView'");
        viewtv_home = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onClickView'");
        viewtv_settings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClickView'");
        viewtv_logout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against a double unbind, which would otherwise call methods on views already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHome = null;
        target.tvLogin = null;

        // Detaching each listener removes the views' reference back to the fragment.
        viewtv_login.setOnClickListener(null);
        viewtv_login = null;

        viewtv_home.setOnClickListener(null);
        viewtv_home = null;

        viewtv_settings.setOnClickListener(null);
        viewtv_settings = null;

        viewtv_logout.setOnClickListener(null);
        viewtv_logout = null;
    }
}
