/*
 * Binds the add-address screen: seven input and display views, plus the save button and the city
 * row, become fields on the activity. Four views (save, city row, left icon and right icon)
 * forward taps to the activity's onClick. The activity can use the one-argument constructor, which
 * searches its window's decor view, or it can pass its own root view. unbind may run at most once;
 * it clears nine fields and the four listeners.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * These references to the four click views are kept so unbind can detach their listeners. The
   * left and right icons are bound only for clicks and have no field on the activity.
   */
  private View btSaveView;

  private View llReceiverCityView;

  private View leftView;

  private View rightView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root. The
    // content view must therefore already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the given class. Here that class is one of the custom bold, edit or text
    // views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etName'", SofiaProEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etPhone'", SofiaProEditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_receiver_city, "field 'tvCity'", SofiaProTextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_receiver_street, "field 'tvStreet'", SofiaProTextView.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_receiver_details, "field 'etDetails'", SofiaProEditText.class);
    target.scButton = Utils.findRequiredViewAsType(source, R.id.sc_button, "field 'scButton'", SwitchCompat.class);
    View view;
    // A view used as both a field and a click target is found once, cast for the field, then given
    // the listener. The description names both uses, so a failed lookup points at either.
    view = Utils.findRequiredView(source, R.id.btn_receiver_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.btn_receiver_save, "field 'btSave'", AnimatedTextView.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the activity must tell save, city, left and
        // right apart by the View argument.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiver_city, "field 'llReceiverCity' and method 'onClick'");
    target.llReceiverCity = Utils.castView(view, R.id.ll_receiver_city, "field 'llReceiverCity'", LinearLayout.class);
    llReceiverCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Capturing target locally and nulling the member first makes any later unbind fail fast
    // rather than clear fields a second time.
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvCity = null;
    target.tvStreet = null;
    target.etDetails = null;
    target.scButton = null;
    target.btSave = null;
    target.llReceiverCity = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;
    llReceiverCityView.setOnClickListener(null);
    llReceiverCityView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
