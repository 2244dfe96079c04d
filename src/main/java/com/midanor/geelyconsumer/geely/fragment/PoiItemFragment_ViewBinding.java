/*
 * Binds PoiItemFragment's place card. Five views go into the fragment's fields. Six tap targets
 * (ll_send_car, ll_share, ll_location, iv_collect_status, iv_tel and ll_send_route) all call
 * onClick, which gets the tapped view to tell them apart. unbind clears the fields and listeners,
 * once only.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of PoiItemFragment's views and clicks.
 */
public class PoiItemFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind; null means the binding is released.
     */
    private PoiItemFragment target;
    /**
     * The tap targets are kept only so unbind can detach their listeners.
     */
    private View viewll_send_car;
    private View viewll_share;
    private View viewll_location;
    private View viewiv_collect_status;
    private View viewiv_tel;
    private View viewll_send_route;

    @UiThread
    public PoiItemFragment_ViewBinding(final PoiItemFragment target, View source) {
        this.target = target;

        View view;
        // Typed lookups fail at bind time, with the quoted field name in the error, if the id is
        // missing or the view's class differs.
        target.tvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", TextView.class);
        target.tvPoiDesc = Utils.findRequiredViewAsType(source, R.id.tv_poi_desc, "field 'tvPoiDesc'", TextView.class);
        // iv_collect_status and iv_tel are fields and also tap targets, so each is looked up a
        // second time below.
        target.ivCollectStatus = Utils.findRequiredViewAsType(source, R.id.iv_collect_status, "field 'ivCollectStatus'", ImageView.class);
        target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
        target.ivTel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_send_car, "method 'onClick'");
        viewll_send_car = view;
        // The debouncing listener ignores another tap on any debounced view until the main thread
        // has moved on. A quick double tap on ll_send_car sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        viewll_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
        viewll_location = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect_status, "method 'onClick'");
        viewiv_collect_status = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onClick'");
        viewiv_tel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_route, "method 'onClick'");
        viewll_send_route = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PoiItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest, so calling unbind again throws above rather than dereferencing
        // nulled views.
        this.target = null;

        target.tvPoiName = null;
        target.tvPoiDesc = null;
        target.ivCollectStatus = null;
        target.ivPosition = null;
        target.ivTel = null;

        // Removing each listener drops the views' reference back to the fragment through the
        // anonymous class.
        viewll_send_car.setOnClickListener(null);
        viewll_send_car = null;

        viewll_share.setOnClickListener(null);
        viewll_share = null;

        viewll_location.setOnClickListener(null);
        viewll_location = null;

        viewiv_collect_status.setOnClickListener(null);
        viewiv_collect_status = null;

        viewiv_tel.setOnClickListener(null);
        viewiv_tel = null;

        viewll_send_route.setOnClickListener(null);
        viewll_send_route = null;
    }
}
