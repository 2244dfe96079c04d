/*
 * Finds the default label, name, phone, address and info row inside one address row view and
 * stores them in the holder's fields. No click listeners are set, so unbind only clears those
 * fields. It throws if called a second time.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds AddressSelectViewHolder's views by id.
 */
public class AddressSelectViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what marks the binding as released.
   */
  private AddressSelectViewHolder target;

  @UiThread
  public AddressSelectViewHolder_ViewBinding(final AddressSelectViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not the named
    // class.
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", SofiaProTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", SofiaProTextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling it makes a second unbind fail fast.
    AddressSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tvDefault = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llInfo = null;
  }
}
