/*
 * Connects SystemSettingActivity's annotated fields to views found by id in a given root, and
 * sends clicks on the back icon, the clear-cache row and the right icon to the activity's onClick
 * through debouncing listeners. The activity object is held until unbind, which clears the fields
 * and detaches the click listeners in one pass.
 */
package com.midanor.geelyconsumer.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewClearCache;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // iv_left is both a bound field and a click target, which is why one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_left, "field 'ivBack'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.scRemind = Utils.findRequiredViewAsType(source, R.id.sc_remind, "field 'scRemind'", SwitchCompat.class);
    target.tvShowData = Utils.findRequiredViewAsType(source, R.id.tv_show_data, "field 'tvShowData'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // ll_clear_cache and iv_right are click targets only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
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
    SystemSettingActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.scRemind = null;
    target.tvShowData = null;
    target.tvVersion = null;

    // The listeners are detached so the views no longer hold a path to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
