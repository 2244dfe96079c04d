/*
 * Fills the view fields of an OrderListItemAdapter.ViewHolder from a row view, and later clears
 * them. The constructor looks up six ids and unbind nulls the same six fields, so both lists must
 * stay in step with the holder's @BindView fields.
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

public class OrderListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null after that.
   */
  private OrderListItemAdapter.ViewHolder target;

  @UiThread
  public OrderListItemAdapter$ViewHolder_ViewBinding(OrderListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds another view type; the quoted
    // field name appears in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNum'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", MicrosoftYaHeiUIBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListItemAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvContext = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvTotalMoney = null;
  }
}
