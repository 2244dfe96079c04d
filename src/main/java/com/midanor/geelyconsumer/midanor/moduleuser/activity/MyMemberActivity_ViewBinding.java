/*
 * Finds the member screen's views under a root view, stores them in the activity's fields, and
 * sends taps on the two header icons to the activity's onClick. The constructor does all the
 * binding at once. unbind reverses it by clearing the same fields and listeners, and it may
 * succeed only once per instance.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.CircleImageView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class MyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as released.
   */
  private MyMemberActivity target;

  /**
   * Kept so that unbind detaches the listener from the same view it was attached to.
   */
  private View leftView;

  private View rightView;

  @UiThread
  public MyMemberActivity_ViewBinding(MyMemberActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberActivity_ViewBinding(final MyMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the given class; the quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_vip_introduce, "field 'tvIntroduce'", SofiaProTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ci_title_photo, "field 'ivIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", SofiaProTextView.class);
    target.tbMember = Utils.findRequiredViewAsType(source, R.id.tb_member, "field 'tbMember'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftView = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view, so the one
    // onClick can tell the icons apart by id.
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
    MyMemberActivity target = this.target;
    // Clearing target on the first call makes a second call throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIntroduce = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tbMember = null;

    // Removing the listener frees the view's hold on the anonymous listener, which captures the
    // activity.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
