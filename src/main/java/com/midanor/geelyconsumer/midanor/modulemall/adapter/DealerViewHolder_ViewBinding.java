/*
 * Wires a DealerViewHolder's fields to the views in a row. The constructor finds each id in the
 * source view and casts it to the field's type, and unbind clears the fields again. The lookup
 * throws if an id is missing or has another type, so a layout change that breaks this shows up as
 * soon as the holder is built.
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

public class DealerViewHolder_ViewBinding implements Unbinder {
  private DealerViewHolder target;

  @UiThread
  public DealerViewHolder_ViewBinding(DealerViewHolder target, View source) {
    this.target = target;

    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tvDealerName'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_dealer_distance, "field 'tvDistance'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", SofiaProTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", SofiaProTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SofiaProTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerViewHolder target = this.target;
    // Unbinding is one-shot: the target reference is dropped right after this check, so a second
    // call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the holder no longer keeps them alive.
    target.llInfo = null;
    target.tvDealerName = null;
    target.tvDistance = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvTime = null;
  }
}
