/*
 * Binds the activity's view fields and click handlers, and later clears them. The constructor
 * looks up each view by id in the source view and casts it to the field's type. For the resend
 * label, the next button and the terms link, it also installs a debounced listener that forwards
 * to the activity's onClick. The views that got listeners are kept in fields so that unbind can
 * remove those listeners, and unbind may be called only once.
 */
package com.midanor.geelyconsumer.geely.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.geely.widget.ClearButtonEditText;

public class RegistVehicleNetActivity_ViewBinding implements Unbinder {
  private RegistVehicleNetActivity target;

  private View viewBtnNext;

  private View viewTvResend;

  private View viewTvRegistTerms;

  @UiThread
  public RegistVehicleNetActivity_ViewBinding(RegistVehicleNetActivity target) {
    // The one-argument form uses the activity window's decor view as the source for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistVehicleNetActivity_ViewBinding(final RegistVehicleNetActivity target, View source) {
    this.target = target;

    View view;
    target.cbePw = Utils.findRequiredViewAsType(source, R.id.cbe_pw, "field 'cbePw'", ClearButtonEditText.class);
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'cbEye'", CheckBox.class);
    // Required lookups throw when the view is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onClick'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    viewTvResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cetVerify = Utils.findRequiredViewAsType(source, R.id.cet_verify, "field 'cetVerify'", ClearButtonEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // btn_next is looked up as required, so the layout must contain it even though the activity
    // field is marked @Nullable.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AnimatedTextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTerms = Utils.findRequiredViewAsType(source, R.id.ll_terms, "field 'llTerms'", LinearLayout.class);
    target.checkTerms = Utils.findRequiredViewAsType(source, R.id.check_terms, "field 'checkTerms'", CheckBox.class);
    // The terms link only gets a listener and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_regist_terms, "method 'onClick'");
    viewTvRegistTerms = view;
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
    RegistVehicleNetActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbePw = null;
    target.cbEye = null;
    target.tvResend = null;
    target.cetVerify = null;
    target.tvPhone = null;
    target.btnNext = null;
    target.llTerms = null;
    target.checkTerms = null;

    // Removes the listeners from the stored views so they no longer point to the activity.
    viewTvResend.setOnClickListener(null);
    viewTvResend = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvRegistTerms.setOnClickListener(null);
    viewTvRegistTerms = null;
  }
}
