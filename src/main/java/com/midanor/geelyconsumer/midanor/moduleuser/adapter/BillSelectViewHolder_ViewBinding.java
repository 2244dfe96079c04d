/*
 * Sets the six view fields of an invoice-selection row holder by id under the given root view, and
 * clears them again in unbind. Each lookup throws if its id is missing or the view is of a
 * different type.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class BillSelectViewHolder_ViewBinding implements Unbinder {
  private BillSelectViewHolder target;

  @UiThread
  public BillSelectViewHolder_ViewBinding(BillSelectViewHolder target, View source) {
    this.target = target;

    // ll_info must be a LinearLayout in the row layout; if it is not, the holder cannot be
    // created.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvIsDefault = Utils.findRequiredViewAsType(source, R.id.tv_isDefault, "field 'tvIsDefault'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SofiaProTextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", SofiaProTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillSelectViewHolder target = this.target;
    // A second unbind throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInfo = null;
    target.tvType = null;
    target.tvIsDefault = null;
    target.tvTitle = null;
    target.llNumber = null;
    target.tvNum = null;
  }
}
