/*
 * Connects As_ReservationActivity's annotated fields and its onClick handler to the views of its
 * layout, as the ButterKnife binding class for that activity. The constructor looks up each view
 * by id under a source view, fails when a required one is missing, and stores the view in the
 * activity field. It wraps the five clickable views in DebouncingOnClickListener instances that
 * all forward to the single onClick. Those five views are also kept here so unbind can detach
 * their listeners after clearing the activity fields; unbind may run only once.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class As_ReservationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a second unbind call is detected.
     */
    private As_ReservationActivity target;

    /**
     * Kept only so unbind can remove the click listeners from the same views.
     */
    private View viewIvBack;
    private View viewTvChoice;
    private View viewBtnNext;
    private View viewCar;
    private View viewIvRight;

    @UiThread
    public As_ReservationActivity_ViewBinding(As_ReservationActivity target) {
        // With no source given, views are searched under the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public As_ReservationActivity_ViewBinding(final As_ReservationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores further clicks on any bound view until the main thread
        // has handled the current one, so a fast double tap on btn_next opens the form once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choice, "field 'tvChoice' and method 'onClick'");
        target.tvChoice = Utils.castView(view, R.id.tv_choice, "field 'tvChoice'", TextView.class);
        viewTvChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are found and cast in one call.
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
        target.carPhoto = Utils.findRequiredViewAsType(source, R.id.car_photo, "field 'carPhoto'", ImageView.class);
        target.carModel = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'carModel'", TextView.class);
        target.carPlate = Utils.findRequiredViewAsType(source, R.id.car_plate, "field 'carPlate'", TextView.class);
        target.carMileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileage'", TextView.class);
        target.carAge = Utils.findRequiredViewAsType(source, R.id.car_age, "field 'carAge'", TextView.class);
        target.carLastmileage = Utils.findRequiredViewAsType(source, R.id.car_lastmileage, "field 'carLastmileage'", TextView.class);
        target.carLasttime = Utils.findRequiredViewAsType(source, R.id.car_lasttime, "field 'carLasttime'", TextView.class);
        target.carNext = Utils.findRequiredViewAsType(source, R.id.car_next, "field 'carNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onClick'");
        target.car = Utils.castView(view, R.id.car, "field 'car'", LinearLayout.class);
        viewCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.list_taocan = Utils.findRequiredViewAsType(source, R.id.list_taocan, "field 'list_taocan'", RecyclerView.class);
        target.list_kaquan = Utils.findRequiredViewAsType(source, R.id.list_kaquan, "field 'list_kaquan'", RecyclerView.class);
        target.layout_kaquan = Utils.findRequiredViewAsType(source, R.id.layout_kaquan, "field 'layout_kaquan'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btNext' and method 'onClick'");
        target.btNext = Utils.castView(view, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_right has no field; it is bound only so its clicks reach onClick, which opens the
        // right menu.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        As_ReservationActivity target = this.target;
        // A second unbind throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references.
        target.ivBack = null;
        target.tvChoice = null;
        target.tvHeaderTitle = null;
        target.carPhoto = null;
        target.carModel = null;
        target.carPlate = null;
        target.carMileage = null;
        target.carAge = null;
        target.carLastmileage = null;
        target.carLasttime = null;
        target.carNext = null;
        target.car = null;
        target.list_taocan = null;
        target.list_kaquan = null;
        target.layout_kaquan = null;
        target.btNext = null;

        // Removing the listeners drops the views' hold on the activity, which each anonymous
        // listener captured.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvChoice.setOnClickListener(null);
        viewTvChoice = null;
        viewCar.setOnClickListener(null);
        viewCar = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
    }
}
