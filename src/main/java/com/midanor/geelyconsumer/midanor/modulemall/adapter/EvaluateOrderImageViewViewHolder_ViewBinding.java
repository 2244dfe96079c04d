/*
 * Binds the holder's ivImage and ivDelete as ImageViews and llAdd as a LinearLayout, all looked up
 * by id in the item view and all required. unbind nulls the three fields and the target.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class EvaluateOrderImageViewViewHolder_ViewBinding implements Unbinder {
  private EvaluateOrderImageViewViewHolder target;

  @UiThread
  public EvaluateOrderImageViewViewHolder_ViewBinding(EvaluateOrderImageViewViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or its view has a different class, so the item
    // layout must keep all three ids with matching types.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateOrderImageViewViewHolder target = this.target;
    // Clearing target first makes any later unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivDelete = null;
    target.llAdd = null;
  }
}
