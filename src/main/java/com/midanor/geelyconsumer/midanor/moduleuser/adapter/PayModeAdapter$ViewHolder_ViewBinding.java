/*
 * Looks up the label and selection icon of one pay-mode row and stores them on that row's holder,
 * then clears both references on unbind. Each binding can be unbound only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class PayModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here. It is set to null on unbind, which is how a second
   * unbind is detected.
   */
  private PayModeAdapter.ViewHolder target;

  @UiThread
  public PayModeAdapter$ViewHolder_ViewBinding(PayModeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row view or the view has another
    // type. The quoted field name appears in that error.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvTag'", SofiaProTextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayModeAdapter.ViewHolder target = this.target;
    // A repeat unbind fails loudly instead of silently clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.ivSelect = null;
  }
}
