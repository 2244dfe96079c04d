/*
 * Puts the wheel view from the dialog's layout into AirConditionDialog.mWheelView after the
 * superclass has bound the inherited GenericControlDialog views, and clears it again on unbind.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.wx.wheelview.widget.WheelView;

public class AirConditionDialog_ViewBinding extends GenericControlDialog_ViewBinding {
  private AirConditionDialog target;

  @UiThread
  public AirConditionDialog_ViewBinding(AirConditionDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirConditionDialog_ViewBinding(AirConditionDialog target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view_wheel or if that view is not a WheelView.
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.view_wheel, "field 'mWheelView'", WheelView.class);
  }

  @Override
  public void unbind() {
    AirConditionDialog target = this.target;
    // Because target is cleared first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;

    super.unbind();
  }
}
