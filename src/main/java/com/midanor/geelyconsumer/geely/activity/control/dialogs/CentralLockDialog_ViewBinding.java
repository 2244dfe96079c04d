/*
 * Binds the title TextView of CentralLockDialog's layout on top of the inherited
 * GenericControlDialog bindings. unbind clears it before the superclass clears its own fields.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class CentralLockDialog_ViewBinding extends GenericControlDialog_ViewBinding {
  private CentralLockDialog target;

  @UiThread
  public CentralLockDialog_ViewBinding(CentralLockDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CentralLockDialog_ViewBinding(CentralLockDialog target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a layout without txt_title, or with a non-TextView under that id, makes
    // binding throw.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CentralLockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;

    super.unbind();
  }
}
