/*
 * Links ResetPwdSuccessActivity's bound fields and click handler to views in its layout, and
 * undoes the links on unbind. The one-argument constructor uses the window's decor view as the
 * search root. The two-argument constructor looks up iv_background, btn_next and iv_left, failing
 * if any view is missing or has the wrong type, and sends btn_next clicks to target.onClick.
 * unbind may run once: it nulls the fields and detaches the click listener.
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
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class ResetPwdSuccessActivity_ViewBinding implements Unbinder {
  private ResetPwdSuccessActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btNextView;

  @UiThread
  public ResetPwdSuccessActivity_ViewBinding(ResetPwdSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdSuccessActivity_ViewBinding(final ResetPwdSuccessActivity target, View source) {
    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'", ImageView.class);
    View view;
    // The description string is used in the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
    btNextView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdSuccessActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.btNext = null;
    target.ivLeft = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
