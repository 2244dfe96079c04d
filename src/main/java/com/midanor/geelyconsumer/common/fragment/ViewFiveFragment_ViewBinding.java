/*
 * Connects ViewFiveFragment's btn_test_driver view to its btNext field and sends the view's
 * debounced clicks to onClick. The view reference is kept only so that unbind can remove the
 * listener. A layout without that id makes findRequiredView throw.
 */
package com.midanor.geelyconsumer.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class ViewFiveFragment_ViewBinding implements Unbinder {
  private ViewFiveFragment target;

  private View testDriverView;
  @UiThread
  public ViewFiveFragment_ViewBinding(ViewFiveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_test_driver, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.btn_test_driver, "field 'btNext'", AnimatedTextView.class);
    testDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewFiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind fails with IllegalStateException.
    this.target = null;

    target.btNext = null;

    // Detaching the listener stops the button from keeping the fragment reachable.
    testDriverView.setOnClickListener(null);
    testDriverView = null;
  }
}
