/*
 * Fills the eight view fields of VehicleOrderDetailAdapter.ViewHolder from an inflated order-item
 * row and clears them again on unbind. ButterKnife.bind in that holder's constructor finds this
 * class through the nested class's binary name, which is why the name carries a dollar sign. Each
 * lookup checks both that the view is present and that it has the right class. The row layout and
 * these declared classes must therefore stay in step.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class VehicleOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehicleOrderDetailAdapter.ViewHolder target;

  @UiThread
  public VehicleOrderDetailAdapter$ViewHolder_ViewBinding(VehicleOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // The field tvCarName is read from the tv_name id, so the field and id names differ here.
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvCarName'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", SofiaProTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", SofiaProTextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // ivRight comes from iv_order_detail_right. getView shows and hides it together with
    // tvOrderStatus.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleOrderDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvCarName = null;
    target.tvContent = null;
    target.tvNum = null;
    target.tvItemPrice = null;
    target.tvPrice = null;
    target.tvOrderStatus = null;
    target.ivRight = null;
  }
}
