/*
 * Binds only the title text field of its activity. There are no click bindings, so unbind just
 * clears that one field once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class OnlineContractActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private OnlineContractActivity target;

  @UiThread
  public OnlineContractActivity_ViewBinding(OnlineContractActivity target) {
    // The window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineContractActivity_ViewBinding(OnlineContractActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_title is missing or is not a
    // MicrosoftYaHeiUIBoldTextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineContractActivity target = this.target;
    // No listeners were set, so after this check only the field needs clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
