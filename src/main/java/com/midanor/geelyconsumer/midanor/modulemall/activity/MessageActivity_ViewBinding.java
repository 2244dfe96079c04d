/*
 * Binds MessageActivity's title, RecyclerView, iv_left ImageView and empty/reload status views
 * into seven fields and routes clicks on iv_left and iv_right to the activity's onClick(View). The
 * status views are two LinearLayouts and two TextViews. iv_left is both a field and a click
 * target, while iv_right is held only here. unbind() clears the seven fields, then detaches and
 * drops both listeners, and it fails if called again.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Requires the content view to be set, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves two roles: castView types the view as the ivLeft ImageView, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    // tvInfo comes from the id tv_no_info; the field and id names differ.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvInfo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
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
    MessageActivity target = this.target;
    // A cleared target marks a binding that has already been unbound, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.ivLeft = null;
    target.llEmptyStatus = null;
    target.llReload = null;
    target.tvInfo = null;
    target.tvStatus = null;

    // The listeners captured target at bind time, so they must be removed for the views to stop
    // referencing the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
