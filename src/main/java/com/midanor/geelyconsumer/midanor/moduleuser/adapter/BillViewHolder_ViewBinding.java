/*
 * Sets the nine view fields of an editable invoice row holder by id under the given root view, and
 * clears them in unbind. Each lookup throws if the id is missing or the view has another type.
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

public class BillViewHolder_ViewBinding implements Unbinder {
  private BillViewHolder target;

  @UiThread
  public BillViewHolder_ViewBinding(BillViewHolder target, View source) {
    this.target = target;

    // cb_check must be a CheckBox; the adapter also needs this field for setChecked and its click
    // listener.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvIsDefault = Utils.findRequiredViewAsType(source, R.id.tv_isDefault, "field 'tvIsDefault'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SofiaProTextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", SofiaProTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", SofiaProTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillViewHolder target = this.target;
    // unbind can run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row views; any click listeners the
    // adapter set on those views are not removed here.
    target.cbCheck = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvType = null;
    target.tvIsDefault = null;
    target.tvTitle = null;
    target.llNum = null;
    target.tvNumber = null;
    target.tvInfo = null;
  }
}
