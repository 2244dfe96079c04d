/*
 * Binds DashBoardFragment's dashboard. The constructor fills eleven view fields and routes taps on
 * six views to onViewClick, keeping those six views in fields of its own. unbind nulls the
 * fragment's fields and detaches every listener, and a second call throws.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.midanor.geelyconsumer.geely.widget.ColorfulRingProgressView;
import com.midanor.geelyconsumer.geely.widget.LynkcoScrollView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of DashBoardFragment's views and clicks.
 */
public class DashBoardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; it is the guard that makes unbind one-shot.
     */
    private DashBoardFragment target;
    /**
     * These six fields exist only so unbind can reach the views whose listeners it must clear.
     */
    private View viewiv_menu;
    private View viewrl_car_service;
    private View viewiv_setting;
    private View viewtv_data_package;
    private View viewrl_car_journey;
    private View viewrl_car_ranking;

    @UiThread
    public DashBoardFragment_ViewBinding(final DashBoardFragment target, View source) {
        this.target = target;

        View view;
        // Typed lookups cast to the stated class. A missing id or a view of another type fails
        // here, with the quoted field name in the error.
        target.ptrDt = Utils.findRequiredViewAsType(source, R.id.ptr_dt, "field 'ptrDt'", PtrClassicFrameLayout.class);
        target.tvPlantNo = Utils.findRequiredViewAsType(source, R.id.tv_plant_no, "field 'tvPlantNo'", TextView.class);
        target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tvMiles'", TextView.class);
        target.tvOil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'tvOil'", TextView.class);
        target.tvEngineOil = Utils.findRequiredViewAsType(source, R.id.tv_engine_oil, "field 'tvEngineOil'", TextView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        target.progressFlow = Utils.findRequiredViewAsType(source, R.id.progress_flow, "field 'progressFlow'", ColorfulRingProgressView.class);
        // rl_car_journey and rl_car_ranking are held as fields and are also tap targets further
        // down, where each is looked up again.
        target.rlCarJourney = Utils.findRequiredViewAsType(source, R.id.rl_car_journey, "field 'rlCarJourney'", RelativeLayout.class);
        target.rlCarRanking = Utils.findRequiredViewAsType(source, R.id.rl_car_ranking, "field 'rlCarRanking'", RelativeLayout.class);
        // An untyped lookup, so any kind of view with this id is accepted.
        target.vJourneyLine = Utils.findRequiredView(source, R.id.v_journey_line, "field 'vJourneyLine'");
        target.svHole = Utils.findRequiredViewAsType(source, R.id.sv_hole, "field 'svHole'", LynkcoScrollView.class);
        // All six tap targets share onViewClick, which gets the tapped view and has to tell them
        // apart by it.
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClick'");
        viewiv_menu = view;
        // The debouncing listener drops further taps on any debounced view until the main thread
        // has moved on, so one fast double tap yields one onViewClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_car_service, "method 'onViewClick'");
        viewrl_car_service = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClick'");
        viewiv_setting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_package, "method 'onViewClick'");
        viewtv_data_package = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_car_journey, "method 'onViewClick'");
        viewrl_car_journey = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_car_ranking, "method 'onViewClick'");
        viewrl_car_ranking = view;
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
        DashBoardFragment target = this.target;
        // A second unbind throws here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields leaves it no references to views from the released layout.
        target.ptrDt = null;
        target.tvPlantNo = null;
        target.tvMiles = null;
        target.tvOil = null;
        target.tvEngineOil = null;
        target.tvData = null;
        target.progressFlow = null;
        target.rlCarJourney = null;
        target.rlCarRanking = null;
        target.vJourneyLine = null;
        target.svHole = null;

        // Each listener holds the fragment, so it is removed before the view field is dropped.
        viewiv_menu.setOnClickListener(null);
        viewiv_menu = null;

        viewrl_car_service.setOnClickListener(null);
        viewrl_car_service = null;

        viewiv_setting.setOnClickListener(null);
        viewiv_setting = null;

        viewtv_data_package.setOnClickListener(null);
        viewtv_data_package = null;

        viewrl_car_journey.setOnClickListener(null);
        viewrl_car_journey = null;

        viewrl_car_ranking.setOnClickListener(null);
        viewrl_car_ranking = null;
    }
}
