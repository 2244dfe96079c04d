/*
 * Wires DriverTestDealerActivity's views. The constructor looks up the title and city text views,
 * assigns them to the activity's fields, and hooks the city row and both header icons to the
 * activity's onClick through debouncing click listeners. The one-argument constructor binds
 * against the window's decor view. unbind clears the fields and listeners and can run only once.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class DriverTestDealerActivity_ViewBinding implements Unbinder {
  private DriverTestDealerActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewSelectCity;

  @UiThread
  public DriverTestDealerActivity_ViewBinding(DriverTestDealerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverTestDealerActivity_ViewBinding(final DriverTestDealerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both text views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", MicrosoftYaHeiUIBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_city, "method 'onClick'");
    viewSelectCity = view;
    // All three clickable views route to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    DriverTestDealerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCity = null;

    // The click views are kept in fields only so their listeners can be removed here.
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
