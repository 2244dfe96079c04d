/*
 * Fills ChargingActivity's view fields from a source view and sends clicks on five buttons to its
 * onClick; unbind undoes both. Each required lookup throws an exception naming the field or method
 * when the id is absent or the view has the wrong type. The clickable views are also held in this
 * object's own fields, so unbind can detach their listeners after the activity's fields have been
 * nulled. Call unbind only once.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.midanor.geelyconsumer.geely.widget.CircleProgress;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of ChargingActivity's views and clicks.
 */
public class ChargingActivity_ViewBinding implements Unbinder {
    /**
     * Set at construction; null means the bindings have been cleared.
     */
    private ChargingActivity target;
    /**
     * Kept separately from the activity's fields so unbind can still reach these views to remove
     * their listeners.
     */
    private View viewbtn_sure;
    private View viewbtn_cancel;
    private View viewbtn_start;
    private View viewbtn_duration;
    private View viewbtn_cancel_reserve;

    @UiThread
    public ChargingActivity_ViewBinding(ChargingActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargingActivity_ViewBinding(final ChargingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn.
        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarActionbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'", Toolbar.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txt_percent, "field 'txtPercent'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.txtTimeToFull = Utils.findRequiredViewAsType(source, R.id.txt_time_to_full, "field 'txtTimeToFull'", TextView.class);
        target.layoutReserve = Utils.findRequiredViewAsType(source, R.id.layout_reserve, "field 'layoutReserve'", LinearLayout.class);
        // btnStart and btnDuration are layouts that act as buttons; a layout that declares a
        // different type at these ids throws here.
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", RelativeLayout.class);
        target.btnDuration = Utils.findRequiredViewAsType(source, R.id.btn_duration, "field 'btnDuration'", RelativeLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        target.btnCancelReserve = Utils.findRequiredViewAsType(source, R.id.btn_cancel_reserve, "field 'btnCancelReserve'", Button.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgress.class);
        target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txtStart'", TextView.class);
        target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
        // The same view as btnSure, looked up again as a plain View so its listener can be
        // tracked.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        viewbtn_sure = view;
        // The debouncing listener ignores a second tap that arrives before clicks are re-enabled,
        // so a quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five buttons share onClick, which must tell them apart by the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        viewbtn_cancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
        viewbtn_start = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The duration button is bound exactly like the start button, and both feed the same
        // handler.
        view = Utils.findRequiredView(source, R.id.btn_duration, "method 'onClick'");
        viewbtn_duration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_reserve, "method 'onClick'");
        viewbtn_cancel_reserve = view;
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
        ChargingActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before any field is touched.
        this.target = null;

        // Nulling these fields means the activity no longer holds views from its released layout.
        target.toolbarTitle = null;
        target.toolbarActionbar = null;
        target.imgStatus = null;
        target.txtPercent = null;
        target.txtStatus = null;
        target.txtTimeToFull = null;
        target.layoutReserve = null;
        target.btnStart = null;
        target.btnDuration = null;
        target.btnCancel = null;
        target.btnSure = null;
        target.btnCancelReserve = null;
        target.progress = null;
        target.txtStart = null;
        target.txtDuration = null;

        // Each listener is removed before its reference is dropped, so a late tap can no longer
        // reach the activity.
        viewbtn_sure.setOnClickListener(null);
        viewbtn_sure = null;

        viewbtn_cancel.setOnClickListener(null);
        viewbtn_cancel = null;

        viewbtn_start.setOnClickListener(null);
        viewbtn_start = null;

        viewbtn_duration.setOnClickListener(null);
        viewbtn_duration = null;

        viewbtn_cancel_reserve.setOnClickListener(null);
        // After this, the binding holds no views and no target.
        viewbtn_cancel_reserve = null;
    }
}
