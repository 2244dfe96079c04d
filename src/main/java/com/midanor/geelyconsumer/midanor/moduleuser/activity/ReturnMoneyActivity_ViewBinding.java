/*
 * Binds the background and left image views of a ReturnMoneyActivity as plain fields, and sends
 * clicks on the next button and the right image to the activity's onClick. Unlike the confirm
 * screen, the left image gets no listener here. unbind clears the fields and detaches both
 * listeners, and it may run only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class ReturnMoneyActivity_ViewBinding implements Unbinder {
  private ReturnMoneyActivity target;

  private View btnNextView;

  private View ivRightView;

  @UiThread
  public ReturnMoneyActivity_ViewBinding(ReturnMoneyActivity target) {
    // This constructor searches the window's decor view, so the content view must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMoneyActivity_ViewBinding(final ReturnMoneyActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view;
    // btn_next is kept only in btnNextView and not in an activity field, because only its click is
    // bound.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnMoneyActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLeft = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // captured target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
