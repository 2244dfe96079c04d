/*
 * Binds the eight view fields of OrderDetailAdapter.ViewHolder to child views of one row, and
 * later releases them. The constructor looks up each id under the source view and casts the result
 * to the field's type. unbind clears the target reference before nulling the fields, so a second
 * unbind call throws instead of running again.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class OrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This holds the row's holder until unbind; a null value afterwards marks the binding as
   * cleared.
   */
  private OrderDetailAdapter.ViewHolder target;

  @UiThread
  public OrderDetailAdapter$ViewHolder_ViewBinding(OrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the quoted field, when an id is missing under
    // source or the view has another type. The row layout must therefore contain all eight ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", MicrosoftYaHeiUIBoldTextView.class);
    target.ivIamge = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivIamge'", ImageView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvReturnGoods = Utils.findRequiredViewAsType(source, R.id.tv_return_good, "field 'tvReturnGoods'", MicrosoftYaHeiUIBoldTextView.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", SofiaProTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields, so a repeat call fails the null check above
    // instead of clearing the fields again.
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.tvNum = null;
    target.ivIamge = null;
    target.tvReturnMoney = null;
    target.tvReturnGoods = null;
    target.llApply = null;
    target.tvPrice = null;
  }
}
