/*
 * Connects the fields of a VehicleAdapter.ViewHolder to the child views of one order-confirm row,
 * and clears them again. The constructor looks up seven views in the source view by id and type
 * and stores each one in the holder. Calling unbind nulls all seven fields, and it can run only
 * once per binding.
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
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class VehicleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private VehicleAdapter.ViewHolder target;

  /**
   * Must be called on the UI thread, as the annotation requires.
   */
  @UiThread
  public VehicleAdapter$ViewHolder_ViewBinding(VehicleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type; tvShop is read from the et_shop id.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContext'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'tvShop'", SofiaProTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", SofiaProTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", MicrosoftYaHeiUIBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivCover = null;
    target.tvName = null;
    target.tvContext = null;
    target.tvNum = null;
    target.tvShop = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
  }
}
