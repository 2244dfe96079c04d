/*
 * Ties SettingAdapter.ViewHolder to a row by looking up tv_tag and assigning it to tvTag, then
 * releases it in unbind. A repeated unbind throws IllegalStateException because target is already
 * null.
 */
package com.midanor.geelyconsumer.common.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class SettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.ViewHolder target;

  @UiThread
  public SettingAdapter$ViewHolder_ViewBinding(SettingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when tv_tag is missing or has the wrong type, naming tvTag in the message.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", MicrosoftYaHeiUIBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing fields again.
    this.target = null;

    target.tvTag = null;
  }
}
