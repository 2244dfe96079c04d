/*
 * Finds LogisticsActivity's title, list, no-data and reload views in its window and stores them in
 * the activity's fields. It then sends clicks on the right icon, the left icon and the reload row
 * to the activity's single onClick through debounced listeners. The one-argument constructor must
 * run after the content view is set. unbind undoes both steps and may run only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds LogisticsActivity's views by id and sends their clicks to the annotated method.
 */
public class LogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and a second unbind then throws.
   */
  private LogisticsActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the two fields
   * below.
   */
  private View viewIvRight;

  private View viewIvLeft;

  private View viewLlReload;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Searches from the decor view, so lookups cover the whole window. Before setContentView the
    // required ids are absent and the constructor throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'lv'", ListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // ll_reload is bound here as a field and found again below as a click source; both refer to
    // the same view.
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    // The debouncing listener ignores clicks until the main thread re-enables them, so a fast
    // double tap reaches onClick once. The clicked view is passed on as the only way to tell the
    // three sources apart.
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
    view = Utils.findRequiredView(source, R.id.ll_reload, "method 'onClick'");
    viewLlReload = view;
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
    LogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lv = null;
    target.llNoData = null;
    target.llReload = null;

    // The listeners capture target, so detaching them stops the views from holding on to the
    // released activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLlReload.setOnClickListener(null);
    viewLlReload = null;
  }
}
