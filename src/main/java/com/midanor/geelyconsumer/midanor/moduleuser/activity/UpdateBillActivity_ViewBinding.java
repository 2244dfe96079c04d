/*
 * Finds UpdateBillActivity's title and number inputs, the company and personal radio buttons,
 * their RadioGroup, the default checkbox, the number row and the title, and stores them in the
 * activity's fields. It then sends clicks from five views to the activity's one onClick through
 * debounced listeners. Every lookup is required, so a missing id or a view of the wrong class
 * throws while the binding is built. unbind clears the fields and the listeners, once.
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
 * Binds UpdateBillActivity's views by id and sends their clicks to the annotated method.
 */
public class UpdateBillActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private UpdateBillActivity target;

  /**
   * This and the four view fields below are kept only so unbind can detach each listener.
   */
  private View viewIvLeft;

  private View viewIvRight;

  private View viewCbCompany;

  private View viewCbPersonal;

  private View viewBtnBillAdd;

  @UiThread
  public UpdateBillActivity_ViewBinding(UpdateBillActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBillActivity_ViewBinding(final UpdateBillActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_bill_title, "field 'etTitle'", YaHeiBoldEditTextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_bill_num, "field 'etNum'", YaHeiBoldEditTextView.class);
    // cb_company and cb_personal are stored as fields and also found below as click sources; each
    // pair is one view.
    target.cbCompany = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cbCompany'", RadioButton.class);
    target.cbPersonal = Utils.findRequiredViewAsType(source, R.id.cb_personal, "field 'cbPersonal'", RadioButton.class);
    // cbIsDefault is bound only as a field, so its clicks never reach onClick and its state must
    // be read.
    target.cbIsDefault = Utils.findRequiredViewAsType(source, R.id.cb_is_default, "field 'cbIsDefault'", CheckBox.class);
    target.rgButton = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rgButton'", RadioGroup.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A RadioButton changes its checked state before its click listener runs, so onClick already
    // sees the new selection. A debounced second click still changes the button but does not reach
    // onClick.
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
    // All five listeners call the same onClick with the clicked view as the only way to tell them
    // apart.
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
    UpdateBillActivity target = this.target;
    // A repeated unbind throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etNum = null;
    target.cbCompany = null;
    target.cbPersonal = null;
    target.cbIsDefault = null;
    target.rgButton = null;
    target.llNum = null;
    target.tvTitle = null;

    // The listeners capture target, so detaching them lets the released activity be collected.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewCbCompany.setOnClickListener(null);
    viewCbCompany = null;
    viewCbPersonal.setOnClickListener(null);
    viewCbPersonal = null;
    viewBtnBillAdd.setOnClickListener(null);
    viewBtnBillAdd = null;
  }
}
