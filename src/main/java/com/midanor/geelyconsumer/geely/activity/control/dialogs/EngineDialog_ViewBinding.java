/*
 * Binds the engine dialog's title and subtitle on top of the generic bindings, and clears them
 * again on unbind before the base fields.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class EngineDialog_ViewBinding extends GenericControlDialog_ViewBinding {
  private EngineDialog target;

  @UiThread
  public EngineDialog_ViewBinding(EngineDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngineDialog_ViewBinding(EngineDialog target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a layout missing either view makes binding fail at once.
    target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'mTxtSubTitle'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EngineDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the exception above instead of clearing
    // fields twice.
    this.target = null;

    target.mTxtSubTitle = null;
    target.mTxtTitle = null;

    super.unbind();
  }
}
