/*
 * Connects EvaluateSharedActivity's finish button to its onClick method and removes that link on
 * unbind. The one-argument constructor uses the activity's decor view as the root to search.
 * unbind may be called only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class EvaluateSharedActivity_ViewBinding implements Unbinder {
  private EvaluateSharedActivity target;

  private View finishView;

  @UiThread
  public EvaluateSharedActivity_ViewBinding(EvaluateSharedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSharedActivity_ViewBinding(final EvaluateSharedActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btn_finsih view; the text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.btn_finsih, "method 'onClick'");
    finishView = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; clearing target and the listener drops the view's reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
