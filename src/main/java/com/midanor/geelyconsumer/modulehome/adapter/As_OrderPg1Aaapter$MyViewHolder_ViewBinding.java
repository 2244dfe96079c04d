/*
 * Binds the name, price and old-price text views of an As_OrderPg1Aaapter.MyViewHolder from its
 * item view. unbind nulls those three fields and the stored target, and a second call throws.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class As_OrderPg1Aaapter$MyViewHolder_ViewBinding implements Unbinder {
  private As_OrderPg1Aaapter.MyViewHolder target;

  @UiThread
  public As_OrderPg1Aaapter$MyViewHolder_ViewBinding(As_OrderPg1Aaapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the ID is missing from as_orderpg_adapter or is not a
    // TextView, and the quoted field name is used in the error.
    target.pgName = Utils.findRequiredViewAsType(source, R.id.pg_name, "field 'pgName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceOld = Utils.findRequiredViewAsType(source, R.id.priceOld, "field 'priceOld'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    As_OrderPg1Aaapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.pgName = null;
    target.price = null;
    target.priceOld = null;
  }
}
