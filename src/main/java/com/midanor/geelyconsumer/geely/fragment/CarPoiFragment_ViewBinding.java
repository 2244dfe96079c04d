/*
 * Binds CarPoiFragment's place card. The constructor puts four views into the fragment's fields
 * and wires five tap targets to its onClick, keeping each tap target in a field of its own. unbind
 * reverses both steps, and it can run only once.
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
 * Butter Knife binding of CarPoiFragment's views and clicks.
 */
public class CarPoiFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, so null marks a binding that is already
     * released.
     */
    private CarPoiFragment target;
    /**
     * Kept only so unbind can remove the listener. Apart from iv_collect_status, the fragment has
     * no field for these views.
     */
    private View viewiv_collect_status;
    private View viewll_driver_route;
    private View viewll_walk_route;
    private View viewll_location;
    private View viewll_share;

    @UiThread
    public CarPoiFragment_ViewBinding(final CarPoiFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field if source lacks the id or the
        // view has another type, so a layout mismatch shows up at bind time.
        target.tvPoiDesc = Utils.findRequiredViewAsType(source, R.id.tv_poi_desc, "field 'tvPoiDesc'", TextView.class);
        target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
        target.tvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", TextView.class);
        target.ivCollectStatus = Utils.findRequiredViewAsType(source, R.id.iv_collect_status, "field 'ivCollectStatus'", ImageView.class);
        // iv_collect_status is both a field and a tap target, so it is looked up a second time.
        // This time the error text names the method instead of the field.
        view = Utils.findRequiredView(source, R.id.iv_collect_status, "method 'onClick'");
        viewiv_collect_status = view;
        // Butter Knife's debouncing listener ignores further taps on any debounced view until the
        // main thread has moved past the current one. A fast double tap on route, location or
        // share therefore calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driver_route, "method 'onClick'");
        viewll_driver_route = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_walk_route, "method 'onClick'");
        viewll_walk_route = view;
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
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        viewll_share = view;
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
        CarPoiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind hits the check above and throws
        // instead of touching views that are already nulled.
        this.target = null;

        target.tvPoiDesc = null;
        target.ivPosition = null;
        target.tvPoiName = null;
        target.ivCollectStatus = null;

        // Removing the listeners drops the views' path back to the fragment through the anonymous
        // listeners.
        viewiv_collect_status.setOnClickListener(null);
        viewiv_collect_status = null;

        viewll_driver_route.setOnClickListener(null);
        viewll_driver_route = null;

        viewll_walk_route.setOnClickListener(null);
        viewll_walk_route = null;

        viewll_location.setOnClickListener(null);
        viewll_location = null;

        viewll_share.setOnClickListener(null);
        viewll_share = null;
    }
}
