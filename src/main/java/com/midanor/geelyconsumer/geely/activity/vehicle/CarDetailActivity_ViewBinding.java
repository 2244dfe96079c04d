/*
 * Connects CarDetailActivity's annotated fields and click handler to the inflated layout, and
 * undoes that on unbind. The constructor finds each view by id in the source view, casts it and
 * stores it in the activity; the province, plate number and save views also get click listeners
 * that forward to onViewClick. Those three views are kept here so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.midanor.geelyconsumer.geely.activity.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class CarDetailActivity_ViewBinding implements Unbinder {
    private CarDetailActivity target;

    private View viewNoProvince;
    private View viewCarNumber;
    private View viewSave;

    @UiThread
    public CarDetailActivity_ViewBinding(CarDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws, and the quoted description names the field in
        // that error.
        target.ivCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'ivCarType'", SimpleDraweeView.class);
        target.tvCarMode = Utils.findRequiredViewAsType(source, R.id.tv_car_mode, "field 'tvCarMode'", TextView.class);
        target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
        target.tvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'tvCarVin'", TextView.class);
        target.tvEnginNo = Utils.findRequiredViewAsType(source, R.id.tv_engin_no, "field 'tvEnginNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_no_province, "field 'tvNoProvince' and method 'onViewClick'");
        target.tvNoProvince = Utils.castView(view, R.id.tv_no_province, "field 'tvNoProvince'", TextView.class);
        viewNoProvince = view;
        // The debouncing listener drops rapid repeat taps, so one tap opens one keyboard or sends
        // one save request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber' and method 'onViewClick'");
        target.tvCarNumber = Utils.castView(view, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        viewCarNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.llCarDetail = Utils.findRequiredViewAsType(source, R.id.ll_car_detail, "field 'llCarDetail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", AnimatedTextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CarDetailActivity target = this.target;
        // Clearing target first makes a second call fail, so bindings are released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCarType = null;
        target.tvCarMode = null;
        target.tvCarColor = null;
        target.tvCarVin = null;
        target.tvEnginNo = null;
        target.tvNoProvince = null;
        target.tvCarNumber = null;
        target.llCarDetail = null;
        target.btnSave = null;

        // Detaching listeners stops the views from holding the activity through the inner listener
        // classes.
        viewNoProvince.setOnClickListener(null);
        viewNoProvince = null;
        viewCarNumber.setOnClickListener(null);
        viewCarNumber = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
