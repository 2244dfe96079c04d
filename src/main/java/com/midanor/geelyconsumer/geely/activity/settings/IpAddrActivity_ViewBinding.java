/*
 * Connects the environment settings activity to the views of its layout and later releases them.
 * Either constructor looks up twenty-five views by resource id and stores each in a field of the
 * activity; unbind sets the same fields to null. Every view is required, so the lookups must run
 * on the UI thread after the layout is set.
 */
package com.midanor.geelyconsumer.geely.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class IpAddrActivity_ViewBinding implements Unbinder {
  private IpAddrActivity target;

  /**
   * Uses the window's decor view as the lookup root, so views anywhere in the activity's window
   * are found.
   */
  @UiThread
  public IpAddrActivity_ViewBinding(IpAddrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view, or one of a different type, makes the lookup throw with the field named in the
   * message, so construction fails before the activity uses any field.
   */
  @UiThread
  public IpAddrActivity_ViewBinding(IpAddrActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarActionbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'", Toolbar.class);
    // Custom address section: the radio button plus the two edit fields and their wrapping
    // layouts, which show validation errors.
    target.radioCustom = Utils.findRequiredViewAsType(source, R.id.radio_custom, "field 'radioCustom'", RadioButton.class);
    target.editIp = Utils.findRequiredViewAsType(source, R.id.edit_ip, "field 'editIp'", EditText.class);
    target.inputIp = Utils.findRequiredViewAsType(source, R.id.input_ip, "field 'inputIp'", TextInputLayout.class);
    target.editIpH5 = Utils.findRequiredViewAsType(source, R.id.edit_ip_h5, "field 'editIpH5'", EditText.class);
    target.inputIpH5 = Utils.findRequiredViewAsType(source, R.id.input_ip_h5, "field 'inputIpH5'", TextInputLayout.class);
    // Fixed server environments, each matched to an integer code in the activity.
    target.radioG03 = Utils.findRequiredViewAsType(source, R.id.radio_g03, "field 'radioG03'", RadioButton.class);
    target.radioC01 = Utils.findRequiredViewAsType(source, R.id.radio_c01, "field 'radioC01'", RadioButton.class);
    target.radioC02 = Utils.findRequiredViewAsType(source, R.id.radio_c02, "field 'radioC02'", RadioButton.class);
    target.radioStage = Utils.findRequiredViewAsType(source, R.id.radio_stage, "field 'radioStage'", RadioButton.class);
    target.radioProduct = Utils.findRequiredViewAsType(source, R.id.radio_product, "field 'radioProduct'", RadioButton.class);
    target.radioTestIn = Utils.findRequiredViewAsType(source, R.id.radio_test_in, "field 'radioTestIn'", RadioButton.class);
    target.radioTestOut = Utils.findRequiredViewAsType(source, R.id.radio_test_out, "field 'radioTestOut'", RadioButton.class);
    target.radioDevIn = Utils.findRequiredViewAsType(source, R.id.radio_dev_in, "field 'radioDevIn'", RadioButton.class);
    // Both radio groups are read by checked id at save time, so they must exist along with their
    // buttons.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioTest = Utils.findRequiredViewAsType(source, R.id.radio_test, "field 'radioTest'", RadioButton.class);
    target.radioRelease = Utils.findRequiredViewAsType(source, R.id.radio_release, "field 'radioRelease'", RadioButton.class);
    target.radioGroupPay = Utils.findRequiredViewAsType(source, R.id.radio_group_pay, "field 'radioGroupPay'", RadioGroup.class);
    // Weather, travel and store URL fields, each paired with the layout that displays its error.
    target.editWeather = Utils.findRequiredViewAsType(source, R.id.edit_weather, "field 'editWeather'", EditText.class);
    target.inputWeather = Utils.findRequiredViewAsType(source, R.id.input_weather, "field 'inputWeather'", TextInputLayout.class);
    target.editTravel = Utils.findRequiredViewAsType(source, R.id.edit_travel, "field 'editTravel'", EditText.class);
    target.inputTravel = Utils.findRequiredViewAsType(source, R.id.input_travel, "field 'inputTravel'", TextInputLayout.class);
    target.editBlueStore = Utils.findRequiredViewAsType(source, R.id.edit_blue_store, "field 'editBlueStore'", EditText.class);
    target.inputBlueStore = Utils.findRequiredViewAsType(source, R.id.input_blue_store, "field 'inputBlueStore'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpAddrActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-five fields, the same set the constructor filled, so a field added there
    // must be added here too.
    target.toolbarTitle = null;
    target.toolbarActionbar = null;
    target.radioCustom = null;
    target.editIp = null;
    target.inputIp = null;
    target.editIpH5 = null;
    target.inputIpH5 = null;
    target.radioG03 = null;
    target.radioC01 = null;
    target.radioC02 = null;
    target.radioStage = null;
    target.radioProduct = null;
    target.radioTestIn = null;
    target.radioTestOut = null;
    target.radioDevIn = null;
    target.radioGroup = null;
    target.radioTest = null;
    target.radioRelease = null;
    target.radioGroupPay = null;
    target.editWeather = null;
    target.inputWeather = null;
    target.editTravel = null;
    target.inputTravel = null;
    target.editBlueStore = null;
    target.inputBlueStore = null;
  }
}
