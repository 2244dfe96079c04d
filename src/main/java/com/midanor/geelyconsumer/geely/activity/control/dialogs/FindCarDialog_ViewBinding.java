/*
 * Binds the light and honk toggle buttons for the find-car dialog after the generic bindings.
 * unbind clears them before the base fields.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class FindCarDialog_ViewBinding extends GenericControlDialog_ViewBinding {
  private FindCarDialog target;

  @UiThread
  public FindCarDialog_ViewBinding(FindCarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCarDialog_ViewBinding(FindCarDialog target, View source) {
    super(target, source);

    this.target = target;

    // Both buttons are required, so a layout without either id fails at bind time rather than
    // later in initView.
    target.ibLight = Utils.findRequiredViewAsType(source, R.id.ib_light, "field 'ibLight'", AppCompatImageButton.class);
    target.ibHonk = Utils.findRequiredViewAsType(source, R.id.ib_honk, "field 'ibHonk'", AppCompatImageButton.class);
  }

  @Override
  public void unbind() {
    FindCarDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLight = null;
    target.ibHonk = null;

    super.unbind();
  }
}
