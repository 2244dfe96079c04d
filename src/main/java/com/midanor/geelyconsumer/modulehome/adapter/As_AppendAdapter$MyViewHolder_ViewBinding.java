/*
 * Binds the four TextViews of an As_AppendAdapter.MyViewHolder to views in its row, and clears
 * them again on unbind.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class As_AppendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private As_AppendAdapter.MyViewHolder target;

  @UiThread
  public As_AppendAdapter$MyViewHolder_ViewBinding(As_AppendAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not a TextView.
    target.itemname = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemname'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.oneprice = Utils.findRequiredViewAsType(source, R.id.oneprice, "field 'oneprice'", TextView.class);
    target.allprice = Utils.findRequiredViewAsType(source, R.id.allprice, "field 'allprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    As_AppendAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.itemname = null;
    target.number = null;
    target.oneprice = null;
    target.allprice = null;
  }
}
