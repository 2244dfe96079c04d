/*
 * Butter Knife binding for the climate stop dialog. The base binding fills the shared fields
 * first, then txt_title is looked up in the same view tree. unbind clears this class's field and
 * then hands over to the base.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class ClimateControlStopDialog_ViewBinding extends GenericControlDialog_ViewBinding {
  private ClimateControlStopDialog target;

  @UiThread
  public ClimateControlStopDialog_ViewBinding(ClimateControlStopDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClimateControlStopDialog_ViewBinding(ClimateControlStopDialog target, View source) {
    super(target, source);

    this.target = target;

    // This lookup is required, so a layout without txt_title makes binding fail at once instead of
    // leaving the field null.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ClimateControlStopDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;

    super.unbind();
  }
}
