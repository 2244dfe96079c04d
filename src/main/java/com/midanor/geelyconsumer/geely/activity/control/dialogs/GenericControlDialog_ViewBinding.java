/*
 * Binds the two views that GenericControlDialog declares @Nullable, after the base dialog's
 * bindings. unbind clears them before the base clears its own fields.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class GenericControlDialog_ViewBinding extends BaseControlDialog_ViewBinding {
  private GenericControlDialog target;

  @UiThread
  public GenericControlDialog_ViewBinding(GenericControlDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenericControlDialog_ViewBinding(GenericControlDialog target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are optional: a layout without layout_content or txt_hint leaves the field null
    // instead of failing, which is why the dialog null-checks them.
    target.mLayoutContent = source.findViewById(R.id.layout_content);
    target.mTxtHint = Utils.findOptionalViewAsType(source, R.id.txt_hint, "field 'mTxtHint'", TextView.class);
  }

  @Override
  public void unbind() {
    GenericControlDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContent = null;
    target.mTxtHint = null;

    super.unbind();
  }
}
