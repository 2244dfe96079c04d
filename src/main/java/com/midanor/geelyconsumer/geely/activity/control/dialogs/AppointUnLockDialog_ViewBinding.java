/*
 * Puts the wheel view from AppointUnLockDialog's layout into mWheelView after the superclass binds
 * the inherited GenericControlDialog views, and clears it on unbind before the superclass clears
 * its own.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.wx.wheelview.widget.WheelView;

public class AppointUnLockDialog_ViewBinding extends GenericControlDialog_ViewBinding {
  private AppointUnLockDialog target;

  @UiThread
  public AppointUnLockDialog_ViewBinding(AppointUnLockDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointUnLockDialog_ViewBinding(AppointUnLockDialog target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a missing view_wheel, or a view of another type, makes binding throw.
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.view_wheel, "field 'mWheelView'", WheelView.class);
  }

  @Override
  public void unbind() {
    AppointUnLockDialog target = this.target;
    // Because target is cleared first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;

    super.unbind();
  }
}
