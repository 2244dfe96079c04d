/*
 * Connects a SettingActivity to its layout. The constructor fills the title and list fields, and
 * then gives the logout button, the right icon and the left arrow debouncing click listeners that
 * all call the activity's onClick(View). unbind() nulls those fields, detaches the three listeners
 * and throws if it is called a second time.
 */
package com.midanor.geelyconsumer.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewLogout;

  private View viewRight;

  private View viewLeft;

  /**
   * The decor view is the search root, so the content view must already be set when this runs.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.ns_no_list_view, "field 'noScrollListView'", NoScrollListView.class);
    // These three views have no activity field. They are kept here only so that unbind() can
    // remove their listeners, which each capture the activity.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    viewLogout = view;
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
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewLeft = view;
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
    SettingActivity target = this.target;
    // target is read and then nulled first, so a repeated unbind() fails at this check before it
    // touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.noScrollListView = null;

    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
