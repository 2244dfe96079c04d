/*
 * Binds the six view fields of the package-level ViewHolder to views found by id in its row, and
 * clears them again on unbind. ButterKnife.bind in ViewHolder's constructor reaches this class by
 * its name. This binding keeps the holder in target until unbind drops it.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and names the field
    // in the message.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tvDealerName'", MicrosoftYaHeiUIBoldTextView.class);
    // tvDistance is read from tv_dealer_distance, so the field and id names differ here.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_dealer_distance, "field 'tvDistance'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", SofiaProTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", SofiaProTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SofiaProTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    // A null target means unbind has already run, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInfo = null;
    target.tvDealerName = null;
    target.tvDistance = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvTime = null;
  }
}
