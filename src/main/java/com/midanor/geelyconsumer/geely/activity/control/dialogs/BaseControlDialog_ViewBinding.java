/*
 * Finds the optional bottom-button container, cancel button and sure button in the dialog's view
 * tree and writes them into BaseControlDialog's fields, leaving any the layout lacks as null.
 * unbind clears all three.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class BaseControlDialog_ViewBinding implements Unbinder {
  private BaseControlDialog target;

  @UiThread
  public BaseControlDialog_ViewBinding(BaseControlDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseControlDialog_ViewBinding(BaseControlDialog target, View source) {
    this.target = target;

    target.mBottomBtns = source.findViewById(R.id.bottom_buttons);
    // Optional lookups return null for a missing id instead of throwing, which matches the
    // @Nullable fields.
    target.mBtnCancel = Utils.findOptionalViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    target.mBtnSure = Utils.findOptionalViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseControlDialog target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBtns = null;
    target.mBtnCancel = null;
    target.mBtnSure = null;
  }
}
