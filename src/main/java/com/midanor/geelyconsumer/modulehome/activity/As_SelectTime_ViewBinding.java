/*
 * Binds the time-selection activity's header title, calendar and two wheel views into its fields.
 * It routes debounced clicks from the back icon, the submit button and the right icon to the
 * activity's onClick. Unbind clears the six fields and then the three listeners, and it may run
 * only once.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.view.WheelView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class As_SelectTime_ViewBinding implements Unbinder {
  private As_SelectTime target;

  private View ivBackView;

  private View submitView;

  private View ivRightView;

  @UiThread
  public As_SelectTime_ViewBinding(As_SelectTime target) {
    // The decor view is the search root, so the content view must already be set or the iv_back
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_SelectTime_ViewBinding(final As_SelectTime target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    // options1 and options2 are separate, required WheelView ids, so a layout holding only one of
    // them fails at the other's lookup.
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AnimatedTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click is bound for iv_right, so ivRightView is its only reference here and the only
    // way unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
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
    As_SelectTime target = this.target;
    // target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeaderTitle = null;
    target.calendarView = null;
    target.options1 = null;
    target.options2 = null;
    target.submit = null;

    // Listeners are detached after the fields, through the private holders that clearing the
    // fields leaves intact.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
