/*
 * Wires the bill-add activity's fields to its layout: title, two edit fields, a radio group with
 * personal and company buttons, the number row and a default checkbox. Five views then get
 * debounced click listeners, and each one forwards to the activity's onClick(View); this includes
 * the two radio buttons that are also held as fields. unbind clears the eight fields and detaches
 * the five listeners, and it throws if run a second time.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.YaHeiBoldEditTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds BillAddActivity's views by id and sends their clicks to the annotated method.
 */
public class BillAddActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound. unbind relies on that to reject repeat calls.
   */
  private BillAddActivity target;

  private View viewIvRight;

  private View viewIvLeft;

  private View viewCbCompany;

  private View viewCbPersonal;

  private View viewBtnBillAdd;

  @UiThread
  public BillAddActivity_ViewBinding(BillAddActivity target) {
    // Uses the decor view as the root, so setContentView must already have run, or the lookups
    // throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillAddActivity_ViewBinding(final BillAddActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or mismatched view class throws IllegalStateException, naming the field in
    // the description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_bill_title, "field 'etTitle'", YaHeiBoldEditTextView.class);
    // The radio group is stored apart from its two buttons, which are found by their own ids next.
    target.rgButton = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rgButton'", RadioGroup.class);
    target.cbPersonal = Utils.findRequiredViewAsType(source, R.id.cb_personal, "field 'cbPersonal'", RadioButton.class);
    target.cbCompany = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cbCompany'", RadioButton.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_bill_num, "field 'etNum'", YaHeiBoldEditTextView.class);
    target.cbIsDefault = Utils.findRequiredViewAsType(source, R.id.cb_is_default, "field 'cbIsDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cb_company and cb_personal are both fields and click sources. A tap on either radio button
    // changes the group's checked button and also reaches onClick.
    view = Utils.findRequiredView(source, R.id.cb_company, "method 'onClick'");
    viewCbCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_personal, "method 'onClick'");
    viewCbPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_bill_add is only a click source here. No field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.btn_bill_add, "method 'onClick'");
    viewBtnBillAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAddActivity target = this.target;
    // Throws on a repeat call, since the first unbind nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.rgButton = null;
    target.cbPersonal = null;
    target.cbCompany = null;
    target.llNum = null;
    target.etNum = null;
    target.cbIsDefault = null;

    // Each listener captures the activity, so detaching it stops a surviving view from keeping the
    // activity reachable.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewCbCompany.setOnClickListener(null);
    viewCbCompany = null;
    viewCbPersonal.setOnClickListener(null);
    viewCbPersonal = null;
    viewBtnBillAdd.setOnClickListener(null);
    viewBtnBillAdd = null;
  }
}
