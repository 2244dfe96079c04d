/*
 * Finds the required cb_item checkbox in an option cell and stores it in the holder, clearing it
 * again on unbind. A missing or wrongly typed cb_item makes the lookup fail, and a second unbind
 * throws because target is already null.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class PartSelectViewHolder_ViewBinding implements Unbinder {
  private PartSelectViewHolder target;

  @UiThread
  public PartSelectViewHolder_ViewBinding(PartSelectViewHolder target, View source) {
    this.target = target;

    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbItem = null;
  }
}
