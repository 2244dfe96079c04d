/*
 * Extends the BaseControlFragment binding. The constructor calls the base first, so the base
 * fields are bound before ControlFragment's own fields are filled and four views are routed to
 * onViewClick. unbind clears this class's fields and listeners, then calls the base unbind last,
 * the reverse of the construction order. Only the two-argument constructor exists, so the caller
 * must supply the source view.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import com.zhy.android.percent.support.PercentFrameLayout;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import me.relex.circleindicator.CircleIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of ControlFragment's views and clicks.
 */
public class ControlFragment_ViewBinding extends BaseControlFragment_ViewBinding {
    /**
     * ControlFragment's own typed reference; the base binding keeps its own reference to the same
     * object.
     */
    private ControlFragment target;
    private View viewiv_menu;
    private View viewiv_car;
    private View viewll_msg_record;
    private View viewfl_bind_car;

    @UiThread
    public ControlFragment_ViewBinding(final ControlFragment target, View source) {
        // Base views are bound first, so a missing base view throws before any of this class's
        // fields are set.
        super(target, source);
        this.target = target;

        View view;
        target.mControlCarContainer = Utils.findRequiredViewAsType(source, R.id.control_car_container, "field 'mControlCarContainer'", PercentFrameLayout.class);
        target.mBottomSwitcher = Utils.findRequiredViewAsType(source, R.id.bottom_switcher, "field 'mBottomSwitcher'", ViewSwitcher.class);
        target.mLayoutPtr = Utils.findRequiredViewAsType(source, R.id.layout_ptr, "field 'mLayoutPtr'", PtrClassicFrameLayout.class);
        // fl_bind_car is both a field and a click target; it is looked up again below for the
        // listener.
        target.flBindCar = Utils.findRequiredViewAsType(source, R.id.fl_bind_car, "field 'flBindCar'", FrameLayout.class);
        target.llBindCar = Utils.findRequiredViewAsType(source, R.id.ll_bind_car, "field 'llBindCar'", LinearLayout.class);
        // The field name is used exactly as the fragment declares it.
        target.getTvControlTitle = Utils.findRequiredViewAsType(source, R.id.tv_control_title, "field 'getTvControlTitle'", TextView.class);
        target.mTxtUpdate = Utils.findRequiredViewAsType(source, R.id.txt_update, "field 'mTxtUpdate'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.tvControlAlert = Utils.findRequiredViewAsType(source, R.id.tv_control_alert, "field 'tvControlAlert'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClick'");
        viewiv_menu = view;
        // Debounced, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // One handler serves the menu, car, message-record and bind-car views, and must
                // branch on the view's id.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_car, "method 'onViewClick'");
        viewiv_car = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_msg_record, "method 'onViewClick'");
        viewll_msg_record = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The same frame as flBindCar, held again so its listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.fl_bind_car, "method 'onViewClick'");
        viewfl_bind_car = view;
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
        ControlFragment target = this.target;
        // A second unbind throws here, before the base unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only this class's fields are nulled here; the base fields are cleared by super.unbind.
        target.mControlCarContainer = null;
        target.mBottomSwitcher = null;
        target.mLayoutPtr = null;
        target.flBindCar = null;
        target.llBindCar = null;
        target.getTvControlTitle = null;
        target.mTxtUpdate = null;
        target.mViewPager = null;
        target.indicator = null;
        target.tvControlAlert = null;

        // Removing the listeners stops taps from reaching the fragment once it is unbound.
        viewiv_menu.setOnClickListener(null);
        viewiv_menu = null;

        viewiv_car.setOnClickListener(null);
        viewiv_car = null;

        viewll_msg_record.setOnClickListener(null);
        viewll_msg_record = null;

        viewfl_bind_car.setOnClickListener(null);
        viewfl_bind_car = null;
        // The base unbind runs last so the fragment's base fields are cleared after this class's
        // own; @CallSuper requires every override to make this call.
        super.unbind();
    }
}
