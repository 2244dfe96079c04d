/*
 * Wires AsSolicitActivity's views from its layout. Five required views go into the activity's
 * fields, and clicks on the back and right header icons go to the activity's single onClick(View),
 * which must branch on the view id. The one-argument constructor searches the window's decor view,
 * so the layout must already be set, and any missing or wrongly typed view throws from the
 * constructor. unbind() undoes all of this once: it clears the activity fields and detaches both
 * listeners, and a second call throws.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

public class AsSolicitActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterward marks the binding as cleared.
   */
  private AsSolicitActivity target;

  private View ivBackView;

  /**
   * iv_right has no activity field, so this reference is the only way unbind() can reach it to
   * remove the listener.
   */
  private View ivRightView;

  @UiThread
  public AsSolicitActivity_ViewBinding(AsSolicitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsSolicitActivity_ViewBinding(final AsSolicitActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The clicked view is passed along so onClick can tell back from right by id, and the
    // debouncing listener drops repeat clicks that come before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerViewList'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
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
    AsSolicitActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the view references this method has
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.ivBack = null;
    target.recyclerViewList = null;
    target.loadingView = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners drops their reference to the activity, because each anonymous
    // listener captures target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
