/*
 * Connects PersonaInfoActivity's annotated fields to views found under a root view, and routes
 * clicks on six views to the activity's onClick. The one-argument constructor uses the window's
 * decor view as that root, so the activity's content must already be set. Each required lookup
 * throws if the id is missing or the view has the wrong type, and the error message names the
 * field or method. unbind reverses the work by clearing the fields and listeners; a second call
 * throws.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.CircleImageView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class PersonaInfoActivity_ViewBinding implements Unbinder {
  /**
   * Target of the bindings. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PersonaInfoActivity activity;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. Of these, only
   * iv_left is also stored on the activity, as ivBack.
   */
  private View backView;
  private View rightView;
  private View personalInfoView;
  private View myMemberView;
  private View myPointsView;
  private View myCardsView;

  @UiThread
  public PersonaInfoActivity_ViewBinding(PersonaInfoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PersonaInfoActivity_ViewBinding(final PersonaInfoActivity activity, View source) {
    this.activity = activity;

    View view;
    // iv_left is both the ivBack field and a click source, so one lookup feeds both and its
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivBack' and method 'onClick'");
    activity.ivBack = Utils.castView(view, R.id.iv_left, "field 'ivBack'", ImageView.class);
    backView = view;
    // Each click view gets its own debouncing listener that forwards the clicked view to
    // activity.onClick, where a switch on the view's id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // These are display-only views: each is found, type-checked and assigned, with no listener.
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SofiaProTextView.class);
    activity.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", SofiaProTextView.class);
    activity.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvEmail'", SofiaProTextView.class);
    activity.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", SofiaProTextView.class);
    activity.ciPhoto = Utils.findRequiredViewAsType(source, R.id.ci_title_photo, "field 'ciPhoto'", CircleImageView.class);
    activity.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_my_member_Status, "field 'tvLevel'", SofiaProTextView.class);
    activity.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_myCardsStatus, "field 'tvCardNum'", SofiaProTextView.class);
    activity.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_my_integration_Status, "field 'tvPoint'", SofiaProTextView.class);
    activity.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", MicrosoftYaHeiUIBoldTextView.class);
    // The remaining click views are bound the same way as iv_left but are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "method 'onClick'");
    personalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_member, "method 'onClick'");
    myMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_points, "method 'onClick'");
    myPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myCards, "method 'onClick'");
    myCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonaInfoActivity activity = this.activity;
    // Guards against unbinding twice; this check must come before any field is cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields drops the activity's references to the views, so the view tree is not
    // held after unbind.
    activity.ivBack = null;
    activity.tvTitle = null;
    activity.tvName = null;
    activity.tvMobile = null;
    activity.tvEmail = null;
    activity.tvBirthday = null;
    activity.ciPhoto = null;
    activity.tvLevel = null;
    activity.tvCardNum = null;
    activity.tvPoint = null;
    activity.tvUserName = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    myMemberView.setOnClickListener(null);
    myMemberView = null;
    myPointsView.setOnClickListener(null);
    myPointsView = null;
    myCardsView.setOnClickListener(null);
    myCardsView = null;
  }
}
