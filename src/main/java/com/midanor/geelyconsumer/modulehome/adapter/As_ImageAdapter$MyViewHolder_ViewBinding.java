/*
 * Binds the image and delete views of an As_ImageAdapter.MyViewHolder from its item view, and
 * unbind clears both fields and the stored target.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class As_ImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private As_ImageAdapter.MyViewHolder target;

  @UiThread
  public As_ImageAdapter$MyViewHolder_ViewBinding(As_ImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw at bind time if the ID is missing or is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    As_ImageAdapter.MyViewHolder target = this.target;
    // Repeated unbind calls throw here, as target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.delete = null;
  }
}
