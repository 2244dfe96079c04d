/*
 * Binds ClimateControlDialog's subtitle, title and three toggle image buttons from its layout
 * after the superclass has bound the inherited GenericControlDialog views. unbind clears all five
 * before the superclass clears its own fields.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class ClimateControlDialog_ViewBinding extends GenericControlDialog_ViewBinding {
  private ClimateControlDialog target;

  @UiThread
  public ClimateControlDialog_ViewBinding(ClimateControlDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClimateControlDialog_ViewBinding(ClimateControlDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'mTxtSubTitle'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // Each lookup is required: a missing id, or a view that is not an AppCompatImageButton, makes
    // binding throw.
    target.ibSteeringWheel = Utils.findRequiredViewAsType(source, R.id.ib_steering_wheel, "field 'ibSteeringWheel'", AppCompatImageButton.class);
    target.ibDriverSeat = Utils.findRequiredViewAsType(source, R.id.ib_driver_seat, "field 'ibDriverSeat'", AppCompatImageButton.class);
    target.ibPassengerSeat = Utils.findRequiredViewAsType(source, R.id.ib_passenger_seat, "field 'ibPassengerSeat'", AppCompatImageButton.class);
  }

  @Override
  public void unbind() {
    ClimateControlDialog target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSubTitle = null;
    target.mTxtTitle = null;
    target.ibSteeringWheel = null;
    target.ibDriverSeat = null;
    target.ibPassengerSeat = null;

    super.unbind();
  }
}
