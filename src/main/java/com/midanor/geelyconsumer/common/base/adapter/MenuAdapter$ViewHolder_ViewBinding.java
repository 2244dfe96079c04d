/*
 * Connects MenuAdapter.ViewHolder to its item view by looking up the text and icon views by id and
 * storing them in the holder's fields. unbind then clears both fields. A binding can be unbound
 * once only.
 */
package com.midanor.geelyconsumer.common.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.ViewHolder target;

  @UiThread
  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type; the quoted field name appears in that
    // error.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvTag'", MicrosoftYaHeiUIBoldTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind fail fast, even though the fields are
    // cleared below.
    this.target = null;

    target.tvTag = null;
    target.ivIcon = null;
  }
}
