/*
 * Connects five buttons in a HomeFragment layout to the fragment's single onClick handler, and
 * detaches them again on unbind. Each view is looked up once in the constructor and kept in a
 * field so unbind can remove its listener. No fragment fields are assigned, so unbind only clears
 * listeners and this binder's own references.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * One binder serves one fragment and one view tree. The constructor must run on the UI thread, and
 * unbind may be called only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View changeEnvirView;

  private View h5InView;

  private View btView;

  private View btnView;

  private View testDriverView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the source tree. The quoted text names the
    // binding in that error message.
    changeEnvirView = Utils.findRequiredView(source, R.id.btn_change_envir, "method 'onClick'");
    // A debouncing listener drops a repeated click that arrives before the previous one has been
    // handled. Every button forwards the clicked view, so onClick has to tell the buttons apart by
    // the view's id.
    changeEnvirView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    h5InView = Utils.findRequiredView(source, R.id.btn_h5_in, "method 'onClick'");
    h5InView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    btView = Utils.findRequiredView(source, R.id.bt, "method 'onClick'");
    btView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    btnView = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    testDriverView = Utils.findRequiredView(source, R.id.bt_test_driver, "method 'onClick'");
    testDriverView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field doubles as the "still bound" flag, so a second unbind fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep the fragment alive after unbinding.
    changeEnvirView.setOnClickListener(null);
    changeEnvirView = null;
    h5InView.setOnClickListener(null);
    h5InView = null;
    btView.setOnClickListener(null);
    btView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    testDriverView.setOnClickListener(null);
    testDriverView = null;
  }
}
