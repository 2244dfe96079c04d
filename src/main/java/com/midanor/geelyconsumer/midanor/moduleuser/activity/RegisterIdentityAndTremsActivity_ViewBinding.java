/*
 * Binds the registration identity-and-terms activity's layout views to its fields, wires clicks on
 * seven views to its handlers, and later undoes both. The constructor looks up each view by id
 * under the source view, fails at once if one is missing or of the wrong class, stores it on the
 * activity, and keeps its own reference to each clickable view. Clicks on the three line rows and
 * on the left and right header icons all go to the activity's onClick(View). The down arrow calls
 * showText() and the register button calls register(). unbind() may run only once, and it clears
 * the activity's view fields and the stored listeners.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class RegisterIdentityAndTremsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private RegisterIdentityAndTremsActivity target;

  /**
   * Clickable views are kept only so unbind() can detach their listeners; the register button and
   * the two header icons have no activity field, so these fields are their only references.
   */
  private View viewLine1;

  private View viewLine2;

  private View viewLine3;

  private View viewDown;

  private View viewRegister;

  private View viewLeft;

  private View viewRight;

  @UiThread
  public RegisterIdentityAndTremsActivity_ViewBinding(RegisterIdentityAndTremsActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content; call this only after the content view is set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterIdentityAndTremsActivity_ViewBinding(final RegisterIdentityAndTremsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view is not of the given class, so the layout and the field types must stay in
    // step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tvLine3'", TextView.class);
    // Looks up the view once as a plain View, then casts it for the field; the same instance gets
    // the listener and is kept in viewLine1.
    view = Utils.findRequiredView(source, R.id.ll_line1, "field 'llLine1' and method 'onClick'");
    target.llLine1 = Utils.castView(view, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
    viewLine1 = view;
    // ButterKnife's DebouncingOnClickListener forwards to doClick only when no other debounced
    // click is pending, so a rapid double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three line rows, and the two header icons further down, share this one handler, so
        // onClick must tell them apart by the clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line2, "field 'llLine2' and method 'onClick'");
    target.llLine2 = Utils.castView(view, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
    viewLine2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line3, "field 'llLine3' and method 'onClick'");
    target.llLine3 = Utils.castView(view, R.id.ll_line3, "field 'llLine3'", LinearLayout.class);
    viewLine3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three containers are only assigned to fields; no click handling is attached to them
    // here.
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llTerms = Utils.findRequiredViewAsType(source, R.id.ll_trems, "field 'llTerms'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // The down arrow calls showText() with no argument, so unlike onClick it does not receive the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'showText'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showText();
      }
    });
    target.slView = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'slView'", ScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvEmail'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    // The register button gets a listener but no activity field; viewRegister is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.btn_anim_register, "method 'register'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewLeft = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterIdentityAndTremsActivity target = this.target;
    // Reads and clears target before anything else, so a repeated unbind() throws here instead of
    // reaching the view fields that were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvLine3 = null;
    target.llLine1 = null;
    target.llLine2 = null;
    target.llLine3 = null;
    target.llCode = null;
    target.llTerms = null;
    target.llInfo = null;
    target.ivDown = null;
    target.slView = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvPwd = null;

    // Each anonymous listener captures target, so detaching it keeps the views from holding on to
    // the activity through their click handlers.
    viewLine1.setOnClickListener(null);
    viewLine1 = null;
    viewLine2.setOnClickListener(null);
    viewLine2 = null;
    viewLine3.setOnClickListener(null);
    viewLine3 = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
