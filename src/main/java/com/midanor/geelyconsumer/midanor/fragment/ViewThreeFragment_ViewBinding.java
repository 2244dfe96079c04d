/*
 * Binds btn_test_driver to the fragment's btNext as an AnimatedTextView and sends every click to
 * the fragment's onClick with the view as argument. unbind clears all of this and marks the
 * binding used, so it cannot run twice.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.midanor.geelyconsumer.midanor.view.AnimatedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class ViewThreeFragment_ViewBinding implements Unbinder {
  private ViewThreeFragment target;
  private View viewBtnTestDriver;

  @UiThread
  public ViewThreeFragment_ViewBinding(final ViewThreeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_test_driver, "field 'btNext' and method 'onClick'");
    // castView checks the view's class and throws if it is not an AnimatedTextView, so a layout
    // change surfaces here rather than at first use.
    target.btNext = Utils.castView(view, R.id.btn_test_driver, "field 'btNext'", AnimatedTextView.class);
    viewBtnTestDriver = view;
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
    ViewThreeFragment target = this.target;
    // Once target is null the binding is spent; calling unbind again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;

    viewBtnTestDriver.setOnClickListener(null);
    viewBtnTestDriver = null;
  }
}
