/*
 * Binds the three views of an As_FujianAdapter.MyViewHolder from its inflated item view and clears
 * them again. The constructor stores each found view in the holder's fields, and unbind nulls them
 * along with the stored target, so unbind may run only once.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class As_FujianAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private As_FujianAdapter.MyViewHolder target;

  @UiThread
  public As_FujianAdapter$MyViewHolder_ViewBinding(As_FujianAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks this ID or holds a different
    // view type, and the quoted field name is used in that error.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    As_FujianAdapter.MyViewHolder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.name = null;
    target.size = null;
  }
}
