/*
 * Binds and releases GridViewHolder's checkbox. The constructor finds R.id.cb_item in the given
 * view and assigns it as a CheckBox, failing if the view is absent or of another type.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class GridViewHolder_ViewBinding implements Unbinder {
  private GridViewHolder viewHolder;

  @UiThread
  public GridViewHolder_ViewBinding(GridViewHolder viewHolder, View view1) {
    this.viewHolder = viewHolder;
    viewHolder.cbItem = Utils.findRequiredViewAsType(view1, R.id.cb_item, "field 'cbItem'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewHolder viewHolder = this.viewHolder;
    // A second unbind finds the holder already nulled and throws, so unbind may run only once per
    // binding.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.viewHolder = null;
      viewHolder.cbItem = null;
    }
  }
}
