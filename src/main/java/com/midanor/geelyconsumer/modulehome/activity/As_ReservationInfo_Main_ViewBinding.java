/*
 * Wires the views of an As_ReservationInfo_Main screen into that object's fields and routes taps
 * on fourteen of them to its onClick method, using the ButterKnife helpers. The constructor looks
 * up each view by resource id under a source view and casts it to the field's declared widget
 * type. For clickable views it also keeps the found View in a private field of this binder. unbind
 * reverses all of this: it clears the target's fields, detaches every listener and drops the kept
 * View references, and it may be called only once.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

/**
 * Implements Unbinder so the owner can hold this object and call unbind when the screen's views go
 * away.
 */
public class As_ReservationInfo_Main_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null here is how unbind detects a
   * second call.
   */
  private As_ReservationInfo_Main target;

  /**
   * These View references exist only so unbind can remove the click listeners. The target's typed
   * fields are nulled separately, and iv_right has only this reference and no target field.
   */
  private View ivBackView;
  private View tvChoiceView;
  private View companyView;
  private View layoutTimeView;
  private View rbBfOtherView;
  private View layoutBfAddressView;
  private View layoutBfTimeView;
  private View rbAfOtherView;
  private View layoutAfAddressView;
  private View layoutAfTimeView;
  private View submitView;
  private View powPersonnameView;
  private View powPersonphoneView;
  private View ivRightView;

  @UiThread
  public As_ReservationInfo_Main_ViewBinding(As_ReservationInfo_Main target) {
    // With no source given, the lookup root is the activity window's decor view, so every id below
    // must be present in the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works against any view tree that contains these ids. The target is stored first so unbind can
   * reach it, and the final parameter is what each anonymous listener captures.
   */
  @UiThread
  public As_ReservationInfo_Main_ViewBinding(final As_ReservationInfo_Main target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted description names the
    // field and method in that error. castView then fails if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a tap that follows another before clicks are re-enabled on
    // the main thread. Every listener here forwards to the same onClick, which has to tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice, "field 'tvChoice' and method 'onClick'");
    target.tvChoice = Utils.castView(view, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    tvChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a private
    // field, since unbind only has to null the target field for them.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.companyPeopleName = Utils.findRequiredViewAsType(source, R.id.company_people_name, "field 'companyPeopleName'", TextView.class);
    target.companyPeopleSex = Utils.findRequiredViewAsType(source, R.id.company_people_sex, "field 'companyPeopleSex'", TextView.class);
    target.companyPeoplePhone = Utils.findRequiredViewAsType(source, R.id.company_people_phone, "field 'companyPeoplePhone'", TextView.class);
    target.companyNext = Utils.findRequiredViewAsType(source, R.id.company_next, "field 'companyNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onClick'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", LinearLayout.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeDetail = Utils.findRequiredViewAsType(source, R.id.tv_time_detail, "field 'tvTimeDetail'", TextView.class);
    target.tvTimeDiscount = Utils.findRequiredViewAsType(source, R.id.tv_time_discount, "field 'tvTimeDiscount'", TextView.class);
    target.timeNext = Utils.findRequiredViewAsType(source, R.id.time_next, "field 'timeNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bf_other, "field 'rbBfOther' and method 'onClick'");
    // Bound as a CheckBox, so the widget toggles its checked state before the click listener runs,
    // and onClick can read the new state.
    target.rbBfOther = Utils.castView(view, R.id.rb_bf_other, "field 'rbBfOther'", CheckBox.class);
    rbBfOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bfAddressDetail = Utils.findRequiredViewAsType(source, R.id.bf_address_detail, "field 'bfAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bf_address, "field 'layoutBfAddress' and method 'onClick'");
    target.layoutBfAddress = Utils.castView(view, R.id.layout_bf_address, "field 'layoutBfAddress'", LinearLayout.class);
    layoutBfAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bfTime = Utils.findRequiredViewAsType(source, R.id.bf_time, "field 'bfTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bf_time, "field 'layoutBfTime' and method 'onClick'");
    target.layoutBfTime = Utils.castView(view, R.id.layout_bf_time, "field 'layoutBfTime'", LinearLayout.class);
    layoutBfTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutBf = Utils.findRequiredViewAsType(source, R.id.layout_bf, "field 'layoutBf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_af_other, "field 'rbAfOther' and method 'onClick'");
    target.rbAfOther = Utils.castView(view, R.id.rb_af_other, "field 'rbAfOther'", CheckBox.class);
    rbAfOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.afAddressDetail = Utils.findRequiredViewAsType(source, R.id.af_address_detail, "field 'afAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_af_address, "field 'layoutAfAddress' and method 'onClick'");
    target.layoutAfAddress = Utils.castView(view, R.id.layout_af_address, "field 'layoutAfAddress'", LinearLayout.class);
    layoutAfAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.afTime = Utils.findRequiredViewAsType(source, R.id.af_time, "field 'afTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_af_time, "field 'layoutAfTime' and method 'onClick'");
    target.layoutAfTime = Utils.castView(view, R.id.layout_af_time, "field 'layoutAfTime'", LinearLayout.class);
    layoutAfTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutAf = Utils.findRequiredViewAsType(source, R.id.layout_af, "field 'layoutAf'", LinearLayout.class);
    target.personMan = Utils.findRequiredViewAsType(source, R.id.person_man, "field 'personMan'", RadioButton.class);
    target.personWomen = Utils.findRequiredViewAsType(source, R.id.person_women, "field 'personWomen'", RadioButton.class);
    target.rgPerson = Utils.findRequiredViewAsType(source, R.id.rg_person, "field 'rgPerson'", RadioGroup.class);
    target.layoutPerson = Utils.findRequiredViewAsType(source, R.id.layout_person, "field 'layoutPerson'", LinearLayout.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvMemoNum = Utils.findRequiredViewAsType(source, R.id.tv_memonum, "field 'tvMemoNum'", TextView.class);
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    // submit is cast to the app's AnimatedTextView, so the layout must use that class for this id
    // or castView throws.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AnimatedTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editPersonname = Utils.findRequiredViewAsType(source, R.id.edit_personname, "field 'editPersonname'", EditText.class);
    target.imgPersonname = Utils.findRequiredViewAsType(source, R.id.img_personname, "field 'imgPersonname'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pow_personname, "field 'powPersonname' and method 'onClick'");
    target.powPersonname = Utils.castView(view, R.id.pow_personname, "field 'powPersonname'", LinearLayout.class);
    powPersonnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutPersonname = Utils.findRequiredViewAsType(source, R.id.layout_personname, "field 'layoutPersonname'", LinearLayout.class);
    target.editPersonphone = Utils.findRequiredViewAsType(source, R.id.edit_personphone, "field 'editPersonphone'", EditText.class);
    target.imgPersonphone = Utils.findRequiredViewAsType(source, R.id.img_personphone, "field 'imgPersonphone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pow_personphone, "field 'powPersonphone' and method 'onClick'");
    target.powPersonphone = Utils.castView(view, R.id.pow_personphone, "field 'powPersonphone'", LinearLayout.class);
    powPersonphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutPersonphone = Utils.findRequiredViewAsType(source, R.id.layout_personphone, "field 'layoutPersonphone'", LinearLayout.class);
    target.bfPrice = Utils.findRequiredViewAsType(source, R.id.bf_price, "field 'bfPrice'", TextView.class);
    target.afPrice = Utils.findRequiredViewAsType(source, R.id.af_price, "field 'afPrice'", TextView.class);
    // iv_right only gets a click handler, so the description names just the method and no target
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this version, so the fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    As_ReservationInfo_Main target = this.target;
    // After the first call the private View fields are null, so without this check a second call
    // would fail later on a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work leaves the binder marked as used even if a later
    // line throws.
    this.target = null;

    // Nulling the target's fields lets the views be collected while the activity object lives on.
    // Any code that touches them after unbind gets null.
    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderTitle = null;
    target.companyName = null;
    target.companyAddress = null;
    target.companyPeopleName = null;
    target.companyPeopleSex = null;
    target.companyPeoplePhone = null;
    target.companyNext = null;
    target.company = null;
    target.tvTime = null;
    target.tvTimeDetail = null;
    target.tvTimeDiscount = null;
    target.timeNext = null;
    target.layoutTime = null;
    target.rbBfOther = null;
    target.bfAddressDetail = null;
    target.layoutBfAddress = null;
    target.bfTime = null;
    target.layoutBfTime = null;
    target.layoutBf = null;
    target.rbAfOther = null;
    target.afAddressDetail = null;
    target.layoutAfAddress = null;
    target.afTime = null;
    target.layoutAfTime = null;
    target.layoutAf = null;
    target.personMan = null;
    target.personWomen = null;
    target.rgPerson = null;
    target.layoutPerson = null;
    target.tvMemo = null;
    target.tvMemoNum = null;
    target.memo = null;
    target.submit = null;
    target.editPersonname = null;
    target.imgPersonname = null;
    target.powPersonname = null;
    target.layoutPersonname = null;
    target.editPersonphone = null;
    target.imgPersonphone = null;
    target.powPersonphone = null;
    target.layoutPersonphone = null;
    target.bfPrice = null;
    target.afPrice = null;

    // Removing each listener drops the anonymous object that holds the target, so the views no
    // longer keep the activity reachable. Each View field is then cleared too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChoiceView.setOnClickListener(null);
    tvChoiceView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    rbBfOtherView.setOnClickListener(null);
    rbBfOtherView = null;
    layoutBfAddressView.setOnClickListener(null);
    layoutBfAddressView = null;
    layoutBfTimeView.setOnClickListener(null);
    layoutBfTimeView = null;
    rbAfOtherView.setOnClickListener(null);
    rbAfOtherView = null;
    layoutAfAddressView.setOnClickListener(null);
    layoutAfAddressView = null;
    layoutAfTimeView.setOnClickListener(null);
    layoutAfTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    powPersonnameView.setOnClickListener(null);
    powPersonnameView = null;
    powPersonphoneView.setOnClickListener(null);
    powPersonphoneView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
