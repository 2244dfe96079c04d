/*
 * Looks up the three text views of a points row and stores them on the holder, then clears them on
 * unbind. A second unbind throws.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class PointViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Setting it to null on unbind marks the binding as used up.
   */
  private PointViewHolder target;

  @UiThread
  public PointViewHolder_ViewBinding(PointViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or not a SofiaProTextView. The quoted field name
    // identifies the failing field in that error.
    target.tyType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tyType'", SofiaProTextView.class);
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", SofiaProTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SofiaProTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointViewHolder target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tyType = null;
    target.tvPointNum = null;
    target.tvTime = null;
  }
}
