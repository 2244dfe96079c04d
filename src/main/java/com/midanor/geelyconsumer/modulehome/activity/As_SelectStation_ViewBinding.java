/*
 * Binds the station-selection activity's header, calendar, list, wheel and option layouts into its
 * fields. It forwards debounced clicks from the back icon, the submit button and the right icon to
 * the activity's onClick. Unbind clears the nine activity fields, then detaches the three
 * listeners through private view holders; call it only once.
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
import com.midanor.geelyconsumer.modulehome.view.WheelView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class As_SelectStation_ViewBinding implements Unbinder {
  private As_SelectStation target;

  private View ivBackView;

  private View submitView;

  private View ivRightView;

  @UiThread
  public As_SelectStation_ViewBinding(As_SelectStation target) {
    // The decor view is the search root, so the content view must already be set or the iv_back
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_SelectStation_ViewBinding(final As_SelectStation target, View source) {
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
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    // calendarView must be a MaterialCalendarView and options a WheelView in the layout. A typed
    // lookup throws IllegalStateException if the id exists but holds a different widget type.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.linBaoyang = Utils.findRequiredViewAsType(source, R.id.lin_baoyang, "field 'linBaoyang'", LinearLayout.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", WheelView.class);
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AnimatedTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_right is looked up after submit and only for its click; the activity holds no field for
    // it.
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
    As_SelectStation target = this.target;
    // Once target is null, any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderTitle = null;
    target.calendarView = null;
    target.list = null;
    target.linBaoyang = null;
    target.options = null;
    target.linOther = null;
    target.submit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    // Listeners are removed in the same order they were bound, and each holder is nulled right
    // after its listener is cleared.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
