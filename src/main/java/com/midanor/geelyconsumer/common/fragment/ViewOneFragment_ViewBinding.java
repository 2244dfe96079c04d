/*
 * Binds ViewOneFragment's three view fields to the inflated layout and clears them again on
 * unbind. No click listeners are involved, so unbind only drops references.
 */
package com.midanor.geelyconsumer.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class ViewOneFragment_ViewBinding implements Unbinder {
  private ViewOneFragment target;

  @UiThread
  public ViewOneFragment_ViewBinding(ViewOneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not of the requested class,
    // so a layout change shows up at bind time.
    target.background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent'", RelativeLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewOneFragment target = this.target;
    // The target is set to null before the fields are, so a repeated unbind throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.parent = null;
    target.ivGif = null;
  }
}
