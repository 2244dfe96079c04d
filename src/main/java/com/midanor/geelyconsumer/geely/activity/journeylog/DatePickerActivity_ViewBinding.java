/*
 * Wires DatePickerActivity to its layout: seven views are found and stored on the activity's
 * fields. The start, end and reset views also get click listeners that all call the activity's
 * single onClick, which must tell them apart by the view it is given. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of DatePickerActivity's views and clicks.
 */
public class DatePickerActivity_ViewBinding implements Unbinder {
    private DatePickerActivity target;
    private View viewtxt_detaillog_start;
    private View viewtxt_detaillog_end;
    private View viewbtn_reset;

    @UiThread
    public DatePickerActivity_ViewBinding(DatePickerActivity target) {
        // Searches the whole window from its decor view; the layout must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DatePickerActivity_ViewBinding(final DatePickerActivity target, View source) {
        this.target = target;

        View view;
        // Every findRequiredViewAsType call throws when the id is absent or the view is not of the
        // given class, so a layout change that drops or retypes any of these ids breaks the screen
        // when it opens.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_detaillog_start, "field 'txtStart'", TextView.class);
        target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txt_detaillog_end, "field 'txtEnd'", TextView.class);
        target.activityDatePicker = Utils.findRequiredViewAsType(source, R.id.activity_date_picker, "field 'activityDatePicker'", LinearLayout.class);
        target.toolbarActionbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", AnimatedTextView.class);
        // txt_detaillog_start is looked up a second time here as a plain View for its click
        // listener; it is the same view stored in txtStart, as are the end and reset views below.
        view = Utils.findRequiredView(source, R.id.txt_detaillog_start, "method 'onClick'");
        viewtxt_detaillog_start = view;
        // Debouncing keeps a burst of quick taps from reaching onClick more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_detaillog_end, "method 'onClick'");
        viewtxt_detaillog_end = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        viewbtn_reset = view;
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
        DatePickerActivity target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.txtStart = null;
        target.txtEnd = null;
        target.activityDatePicker = null;
        target.toolbarActionbar = null;
        target.toolbarTitle = null;
        target.btnReset = null;

        viewtxt_detaillog_start.setOnClickListener(null);
        viewtxt_detaillog_start = null;

        viewtxt_detaillog_end.setOnClickListener(null);
        viewtxt_detaillog_end = null;

        viewbtn_reset.setOnClickListener(null);
        viewbtn_reset = null;
    }
}
