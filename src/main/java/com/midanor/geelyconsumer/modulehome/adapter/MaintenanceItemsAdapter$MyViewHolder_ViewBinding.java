/*
 * Connects the eight view fields of a MaintenanceItemsAdapter.MyViewHolder to the views in an
 * inflated row, looking each one up by id, and sets them back to null when unbind is called. The
 * holder's constructor creates this binding through ButterKnife.bind.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class MaintenanceItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is set to null by unbind, so a second unbind can be
   * detected.
   */
  private MaintenanceItemsAdapter.MyViewHolder target;

  @UiThread
  public MaintenanceItemsAdapter$MyViewHolder_ViewBinding(MaintenanceItemsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view it finds to the given class. The
    // quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.ckIstrue = Utils.findRequiredViewAsType(source, R.id.ck_istrue, "field 'ckIstrue'", CheckBox.class);
    target.pgItemname = Utils.findRequiredViewAsType(source, R.id.pg_itemname, "field 'pgItemname'", TextView.class);
    target.pgItemfactor = Utils.findRequiredViewAsType(source, R.id.pg_itemfactor, "field 'pgItemfactor'", TextView.class);
    target.pgItemprice = Utils.findRequiredViewAsType(source, R.id.pg_itemprice, "field 'pgItemprice'", TextView.class);
    target.layoutPgdetail = Utils.findRequiredViewAsType(source, R.id.layout_pgdetail, "field 'layoutPgdetail'", LinearLayout.class);
    target.tvItemdetail = Utils.findRequiredViewAsType(source, R.id.tv_itemdetail, "field 'tvItemdetail'", TextView.class);
    target.tvItemsafe = Utils.findRequiredViewAsType(source, R.id.tv_itemsafe, "field 'tvItemsafe'", TextView.class);
    target.layoutSafeitem = Utils.findRequiredViewAsType(source, R.id.layout_safeitem, "field 'layoutSafeitem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceItemsAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.ckIstrue = null;
    target.pgItemname = null;
    target.pgItemfactor = null;
    target.pgItemprice = null;
    target.layoutPgdetail = null;
    target.tvItemdetail = null;
    target.tvItemsafe = null;
    target.layoutSafeitem = null;
  }
}
