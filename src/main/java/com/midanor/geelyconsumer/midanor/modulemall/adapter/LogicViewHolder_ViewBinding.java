/*
 * Binds the holder's tvType, tvTime and tvName to required SofiaProTextView views of the item
 * layout. unbind clears them and the target.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class LogicViewHolder_ViewBinding implements Unbinder {
  private LogicViewHolder target;

  @UiThread
  public LogicViewHolder_ViewBinding(LogicViewHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", SofiaProTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SofiaProTextView.class);
    // tvName is looked up under tv_good_name, not an id matching its own name, so renaming either
    // side needs care.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvName'", SofiaProTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogicViewHolder target = this.target;
    // Throws on a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTime = null;
    target.tvName = null;
  }
}
