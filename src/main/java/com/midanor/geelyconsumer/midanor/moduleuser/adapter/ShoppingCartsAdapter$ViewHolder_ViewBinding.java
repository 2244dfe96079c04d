/*
 * Binds the fourteen views of a ShoppingCartsAdapter.ViewHolder from a cart row, and releases them
 * again. Rows come from two layouts, so every id looked up here must exist in both, or building
 * the holder for that layout throws. unbind nulls the same fields, so a field added to the holder
 * needs a line in both the constructor and unbind.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class ShoppingCartsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private ShoppingCartsAdapter.ViewHolder target;

  @UiThread
  public ShoppingCartsAdapter$ViewHolder_ViewBinding(ShoppingCartsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // tvStatus is checked against TextView, while the other text fields are checked against
    // MicrosoftYaHeiUIBoldTextView. Each cast fails at bind time, naming the quoted field, if the
    // layout uses another class.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNum'", MicrosoftYaHeiUIBoldTextView.class);
    target.llMin = Utils.findRequiredViewAsType(source, R.id.ll_min, "field 'llMin'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    // The field is cbStatus while the id is cb_check; the quoted name in the message refers to the
    // field.
    target.cbStatus = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbStatus'", CheckBox.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", MicrosoftYaHeiUIBoldTextView.class);
    // Looked up without a type check, since the field is a plain View and only its background
    // colour is changed.
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvVehileMoney = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_money, "field 'tvVehileMoney'", MicrosoftYaHeiUIBoldTextView.class);
    target.llVehicleMoney = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_money, "field 'llVehicleMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartsAdapter.ViewHolder target = this.target;
    // Calling unbind on a binding already released throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvName = null;
    target.tvParam = null;
    target.tvNum = null;
    target.llMin = null;
    target.llAdd = null;
    target.cbStatus = null;
    target.ivCover = null;
    target.tvPrice = null;
    target.vBg = null;
    target.tvPriceType = null;
    target.tvType = null;
    target.tvVehileMoney = null;
    target.llVehicleMoney = null;
  }
}
