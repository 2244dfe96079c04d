/*
 * Binds the new-address form to its activity. It fills the text, edit, switch and save fields,
 * then sends taps on the save button, the two header icons and the city row to the activity's
 * onClick. The save button is both a field and a click source, found once and then cast. unbind
 * clears all of it and throws if called again.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class NewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private NewAddressActivity target;

  /**
   * Holds the same view as target.btSave, as a plain View, so unbind can remove its listener.
   */
  private View saveView;

  private View leftView;

  private View rightView;

  private View cityView;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // The decor view is the search root, so every id below must be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each of these throws IllegalStateException when its id is missing or the view's class does
    // not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etName'", SofiaProEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etPhone'", SofiaProEditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_receiver_city, "field 'tvCity'", SofiaProTextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_receiver_street, "field 'tvStreet'", SofiaProTextView.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_receiver_details, "field 'etDetails'", SofiaProEditText.class);
    target.scButton = Utils.findRequiredViewAsType(source, R.id.sc_button, "field 'scButton'", SwitchCompat.class);
    // One lookup serves both the field and the click binding; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_receiver_save, "field 'btSave' and method 'onClick'");
    // castView checks the found view is an AnimatedTextView and throws if not, instead of failing
    // later with a ClassCastException.
    target.btSave = Utils.castView(view, R.id.btn_receiver_save, "field 'btSave'", AnimatedTextView.class);
    saveView = view;
    // Debounced, so a fast double tap on save reaches onClick only once until the listener resets.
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
    // The city row is clickable, while tvCity is a separate text view bound as a field only.
    view = Utils.findRequiredView(source, R.id.ll_receiver_city, "method 'onClick'");
    cityView = view;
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
    NewAddressActivity target = this.target;
    // Throws on a repeated call so the listeners below are never detached twice from null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvCity = null;
    target.tvStreet = null;
    target.etDetails = null;
    target.scButton = null;
    // btSave is cleared with the other fields; its click listener goes through saveView below.
    target.btSave = null;

    // Detaching the listener frees the view's reference to the listener, which holds the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
