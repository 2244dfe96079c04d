/*
 * Connects a PersonalDetailsActivity to its layout: the constructor looks up thirteen views by id
 * into the activity's fields and attaches click listeners to thirteen views, all of which forward
 * to the activity's single onClick(View). Two views, the update-photo text and the reload row, are
 * both stored in a field and made clickable. The other eleven clickable views are kept only in
 * this object's viewXxx fields. unbind() reverses the work. It clears the activity's fields and
 * detaches every listener, and it may run only once per binding.
 */
package com.midanor.geelyconsumer.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.CircleImageView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class PersonalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind(), and that null is how a second unbind() call
   * is detected.
   */
  private PersonalDetailsActivity target;

  /**
   * Each viewXxx field holds a view that received a click listener, so that unbind() can detach
   * it. Most of these views have no field in the activity, so this object is the only place that
   * still references them.
   */
  private View viewUpdatePhoto;

  private View viewReload;

  private View viewLeft;

  private View viewPhone;

  private View viewDate;

  private View viewSex;

  private View viewAddress;

  private View viewInviteNum;

  private View viewQrCode;

  private View viewPwd;

  private View viewSave;

  private View viewRight;

  private View viewBill;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the window.
   * setContentView must already have run, or every required lookup fails.
   */
  @UiThread
  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing or the view has another type. A layout edit therefore fails at bind time
    // rather than later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.cvPhoto = Utils.findRequiredViewAsType(source, R.id.cv_photo, "field 'cvPhoto'", CircleImageView.class);
    // The view is looked up once and then used twice: it is cast into the activity field and it
    // gets a listener. That is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_update_photo, "field 'tvPhoto' and method 'onClick'");
    target.tvPhoto = Utils.castView(view, R.id.tv_update_photo, "field 'tvPhoto'", MicrosoftYaHeiUIBoldTextView.class);
    viewUpdatePhoto = view;
    // The debouncing listener drops a second click that arrives before the main thread processes
    // its next posted message. A fast double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", SofiaProEditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_sex, "field 'tvSex'", SofiaProTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_date, "field 'tvDate'", SofiaProTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_phone, "field 'tvPhone'", SofiaProTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", SofiaProTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_address, "field 'tvAddress'", SofiaProTextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_invite_num, "field 'tvInviteNum'", SofiaProTextView.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    target.scData = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'scData'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onClick'");
    target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views only get a click handler and no activity field. Because all of them
    // call the same target.onClick(v), that method has to tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_detail_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_detail_date, "method 'onClick'");
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_detail_sex, "method 'onClick'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manager_address, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_invite_num, "method 'onClick'");
    viewInviteNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_detail_QR_code, "method 'onClick'");
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_detail_pwd, "method 'onClick'");
    viewPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_detail_bill, "method 'onClick'");
    viewBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call this from the activity's teardown. A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that the null check above catches any repeated
    // call.
    this.target = null;

    // Dropping the activity's view references lets the views be collected with the window even if
    // the activity object outlives it.
    target.tvTitle = null;
    target.cvPhoto = null;
    target.tvPhoto = null;
    target.etUserName = null;
    target.tvSex = null;
    target.tvDate = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvInviteNum = null;
    target.llEmptyStatus = null;
    target.scData = null;
    target.llReload = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a view that is still attached would otherwise keep the activity reachable.
    viewUpdatePhoto.setOnClickListener(null);
    viewUpdatePhoto = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewInviteNum.setOnClickListener(null);
    viewInviteNum = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewPwd.setOnClickListener(null);
    viewPwd = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBill.setOnClickListener(null);
    viewBill = null;
  }
}
