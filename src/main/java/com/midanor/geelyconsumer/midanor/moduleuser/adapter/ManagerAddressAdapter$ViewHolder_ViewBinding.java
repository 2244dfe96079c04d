/*
 * Ties a ManagerAddressAdapter.ViewHolder to the views of one address row. The constructor finds
 * each view by id and assigns it to the matching holder field, and unbind sets those fields back
 * to null. unbind can run only once per binding.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class ManagerAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder currently bound; null after unbind.
   */
  private ManagerAddressAdapter.ViewHolder target;

  @UiThread
  public ManagerAddressAdapter$ViewHolder_ViewBinding(ManagerAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the layout lacks the id or holds
    // a view of another type.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", SofiaProTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", SofiaProTextView.class);
    target.cbDefaultAddress = Utils.findRequiredViewAsType(source, R.id.cb_default_address, "field 'cbDefaultAddress'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", SofiaProTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAddressAdapter.ViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInfo = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.cbDefaultAddress = null;
    target.tvDelete = null;
  }
}
