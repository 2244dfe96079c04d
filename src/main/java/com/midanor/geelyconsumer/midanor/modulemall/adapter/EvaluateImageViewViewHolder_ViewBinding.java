/*
 * Binds the one image view of an EvaluateImageViewViewHolder by id and type and throws if the
 * layout lacks it. unbind nulls the field and may run only once, because a second call finds no
 * target and throws.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class EvaluateImageViewViewHolder_ViewBinding implements Unbinder {
  private EvaluateImageViewViewHolder target;

  @UiThread
  public EvaluateImageViewViewHolder_ViewBinding(EvaluateImageViewViewHolder target, View source) {
    this.target = target;

    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateImageViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfo = null;
  }
}
