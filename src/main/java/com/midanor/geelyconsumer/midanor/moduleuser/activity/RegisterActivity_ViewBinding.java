/*
 * Binds RegisterActivity to its layout. The constructor finds each view by id under a root view,
 * casts it to the field's type and stores it on the activity. It also attaches click and
 * item-click listeners that call the activity's onClick and onItemClick. Views that get a listener
 * are kept in private fields so unbind can detach them. Construction must come after the layout is
 * in place, and unbind may run only once; a second call throws.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RegisterActivity target;

  /**
   * This and the following view fields exist only so unbind can remove the listeners set in the
   * constructor.
   */
  private View titleView;

  private View rightView;

  private View countryView;

  private View countryListView;

  private View getCodeView;

  private View registerView;

  private View registerWayView;

  private View leftView;

  private View conditionsView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a renamed view is reported here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    titleView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, then forwards the view to the
    // shared onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields without a listener are looked up and cast in one call and are not kept here.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", SofiaProEditText.class);
    view = Utils.findRequiredView(source, R.id.et_country, "field 'etCountry' and method 'onClick'");
    target.etCountry = Utils.castView(view, R.id.et_country, "field 'etCountry'", EditText.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", SofiaProEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", SofiaProEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", MicrosoftYaHeiUIBoldTextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etCode'", SofiaProEditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", SofiaProEditText.class);
    view = Utils.findRequiredView(source, R.id.no_sc_listview, "field 'noScListView' and method 'onItemClick'");
    target.noScListView = Utils.castView(view, R.id.no_sc_listview, "field 'noScListView'", NoScrollListView.class);
    countryListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick();
      }
    });
    target.etSetPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pwd, "field 'etSetPwd'", SofiaProEditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", SofiaProEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_anim_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.btn_anim_register, "field 'btRegister'", AnimatedTextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_register_away, "field 'tvWay' and method 'onClick'");
    target.tvWay = Utils.castView(view, R.id.tv_take_register_away, "field 'tvWay'", TextView.class);
    registerWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // vLine is a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.divider_line, "field 'vLine'");
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // The check box gets no listener; onClick reads its checked state.
    target.cbConditions = Utils.findRequiredViewAsType(source, R.id.tv_show_conditions, "field 'cbConditions'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_conditions, "field 'tvConditions' and method 'onClick'");
    target.tvConditions = Utils.castView(view, R.id.tv_conditions, "field 'tvConditions'", TextView.class);
    conditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header icons have no field on the activity. Only their listeners are bound, so these
    // fields are their only reference here.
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
    RegisterActivity target = this.target;
    // Clearing target first makes a second call fail with IllegalStateException instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references keeps the activity from holding views after unbinding.
    target.tvTitle = null;
    target.etUserName = null;
    target.etCountry = null;
    target.etPhoneNum = null;
    target.etEmail = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etInviteCode = null;
    target.noScListView = null;
    target.etSetPwd = null;
    target.etConfirmPwd = null;
    target.btRegister = null;
    target.tvWay = null;
    target.vLine = null;
    target.llEmail = null;
    target.llPhone = null;
    target.cbConditions = null;
    target.tvConditions = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // classes.
    titleView.setOnClickListener(null);
    titleView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    ((AdapterView<?>) countryListView).setOnItemClickListener(null);
    countryListView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    registerWayView.setOnClickListener(null);
    registerWayView = null;
    conditionsView.setOnClickListener(null);
    conditionsView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
