/*
 * Finds the group title text view and the options RecyclerView in a row and assigns them to the
 * holder, then nulls both on unbind. Each lookup is required, so a row layout without tv_type or
 * gv_item, or with other view types there, makes binding fail. Calling unbind a second time throws
 * since target is already cleared.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class PartSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartSelectAdapter.ViewHolder target;

  @UiThread
  public PartSelectAdapter$ViewHolder_ViewBinding(PartSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vLine = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'vLine'", MicrosoftYaHeiUIBoldTextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_item, "field 'gridView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.gridView = null;
  }
}
