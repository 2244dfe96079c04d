/*
 * Links an OrderConfirmAdapter.ViewHolder to the views of one order-item row. The constructor
 * finds each view by id and stores it in the holder, and unbind nulls those fields again, only
 * once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class OrderConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder, or null once unbind has run.
   */
  private OrderConfirmAdapter.ViewHolder target;

  @UiThread
  public OrderConfirmAdapter$ViewHolder_ViewBinding(OrderConfirmAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field name in the
    // message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", MicrosoftYaHeiUIBoldTextView.class);
    target.ivIamge = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivIamge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.tvNum = null;
    target.ivIamge = null;
  }
}
