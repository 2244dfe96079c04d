/*
 * Binds eleven view fields of VehicleNetFragment from its inflated layout and sends taps on nine
 * views to the fragment's single onClickView handler. That handler gets the tapped View, so it has
 * to tell the views apart by their ids. The constructor runs once the layout exists. unbind
 * reverses the binding: it nulls the fragment's fields and takes each listener off its view. A
 * second unbind throws.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.midanor.geelyconsumer.geely.widget.ColorfulRingProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of VehicleNetFragment's views and clicks.
 */
public class VehicleNetFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how unbind knows the bindings
     * are already cleared.
     */
    private VehicleNetFragment target;
    /**
     * Each clickable view is kept here so that unbind can still reach it and remove its listener
     * after the fragment's own fields have been nulled.
     */
    private View viewll_star;
    private View viewll_map_layout;
    private View viewll_parking;
    private View viewll_gas;
    private View viewll_food;
    private View viewbtn_pickup;
    private View viewtv_violation;
    private View viewtv_my_service;
    private View viewtv_jlog;

    @UiThread
    public VehicleNetFragment_ViewBinding(final VehicleNetFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in the layout or the view is of another
        // type; the quoted text names the field in that error.
        target.flControl = Utils.findRequiredViewAsType(source, R.id.fl_control, "field 'flControl'", FrameLayout.class);
        target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tvMiles'", TextView.class);
        target.tvOil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'tvOil'", TextView.class);
        target.tvEngineOil = Utils.findRequiredViewAsType(source, R.id.tv_engine_oil, "field 'tvEngineOil'", TextView.class);
        target.progressFlow = Utils.findRequiredViewAsType(source, R.id.progress_flow, "field 'progressFlow'", ColorfulRingProgressView.class);
        target.tvRemainData = Utils.findRequiredViewAsType(source, R.id.tv_remainData, "field 'tvRemainData'", TextView.class);
        target.sdvMap = Utils.findRequiredViewAsType(source, R.id.sdv_map, "field 'sdvMap'", SimpleDraweeView.class);
        target.tvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_car_location, "field 'tvCarLocation'", TextView.class);
        target.tvViolation = Utils.findRequiredViewAsType(source, R.id.tv_violation, "field 'tvViolation'", TextView.class);
        target.tvMyService = Utils.findRequiredViewAsType(source, R.id.tv_my_service, "field 'tvMyService'", TextView.class);
        target.tvJlog = Utils.findRequiredViewAsType(source, R.id.tv_jlog, "field 'tvJlog'", TextView.class);
        // The local view is reused for each clickable view. Each one is stored in its own field
        // before its listener is attached.
        view = Utils.findRequiredView(source, R.id.ll_star, "method 'onClickView'");
        viewll_star = view;
        // Butter Knife's DebouncingOnClickListener ignores a tap that comes before the main thread
        // has handled the previous debounced tap, so a quick double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the fragment, so the view holds a reference to it until
                // unbind removes the listener.
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_map_layout, "method 'onClickView'");
        viewll_map_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_parking, "method 'onClickView'");
        viewll_parking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gas, "method 'onClickView'");
        viewll_gas = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_food, "method 'onClickView'");
        viewll_food = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pickup, "method 'onClickView'");
        viewbtn_pickup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // tv_violation is also bound to the tvViolation field above; the same view gets both the
        // field and this listener. tv_my_service and tv_jlog below are handled the same way.
        view = Utils.findRequiredView(source, R.id.tv_violation, "method 'onClickView'");
        viewtv_violation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_service, "method 'onClickView'");
        viewtv_my_service = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jlog, "method 'onClickView'");
        viewtv_jlog = view;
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
        VehicleNetFragment target = this.target;
        // this.target is nulled right after the check, so a second call to unbind fails here
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flControl = null;
        target.tvMiles = null;
        target.tvOil = null;
        target.tvEngineOil = null;
        target.progressFlow = null;
        target.tvRemainData = null;
        target.sdvMap = null;
        target.tvCarLocation = null;
        target.tvViolation = null;
        target.tvMyService = null;
        target.tvJlog = null;

        // Removing each listener drops the view's reference to the fragment that the anonymous
        // listener holds.
        viewll_star.setOnClickListener(null);
        viewll_star = null;

        viewll_map_layout.setOnClickListener(null);
        viewll_map_layout = null;

        viewll_parking.setOnClickListener(null);
        viewll_parking = null;

        viewll_gas.setOnClickListener(null);
        viewll_gas = null;

        viewll_food.setOnClickListener(null);
        viewll_food = null;

        viewbtn_pickup.setOnClickListener(null);
        viewbtn_pickup = null;

        viewtv_violation.setOnClickListener(null);
        viewtv_violation = null;

        viewtv_my_service.setOnClickListener(null);
        viewtv_my_service = null;

        viewtv_jlog.setOnClickListener(null);
        viewtv_jlog = null;
    }
}
