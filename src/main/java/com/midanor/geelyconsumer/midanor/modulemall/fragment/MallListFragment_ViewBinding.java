/*
 * Binds the mall list fragment's layout: a RecyclerView, a JazzyViewPager and two side panels
 * become fields on the fragment. Six tappable views all forward to the fragment's single onClick,
 * which has to tell them apart by the View it receives. The fragment passes in its root view,
 * keeps the returned Unbinder and calls unbind once. That call nulls the four fields and removes
 * all six listeners.
 */
package com.midanor.geelyconsumer.midanor.modulemall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;

public class MallListFragment_ViewBinding implements Unbinder {
  private MallListFragment target;

  /**
   * These six references exist so unbind can remove the listeners set here. Four of the views
   * (test driver, more, add carts and btn more) have no field on the fragment, so this class is
   * their only holder.
   */
  private View llLeftView;

  private View llRightView;

  private View testDriverView;

  private View moreView;

  private View addCartsView;

  private View btnMoreView;

  @UiThread
  public MallListFragment_ViewBinding(final MallListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap's re-enable is still
    // pending on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mJazzy = Utils.findRequiredViewAsType(source, R.id.jp_view, "field 'mJazzy'", JazzyViewPager.class);
    // This is a click-only binding. The view must exist in the layout, but no fragment field
    // receives it.
    view = Utils.findRequiredView(source, R.id.tv_test_driver, "method 'onClick'");
    testDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_carts, "method 'onClick'");
    addCartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClick'");
    btnMoreView = view;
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
    MallListFragment target = this.target;
    // A second unbind throws, because the first call nulls target before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llLeft = null;
    target.llRight = null;
    target.mJazzy = null;

    // Removing each listener drops the anonymous class's hold on the fragment through the captured
    // target, so the views no longer keep the fragment reachable.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    testDriverView.setOnClickListener(null);
    testDriverView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    addCartsView.setOnClickListener(null);
    addCartsView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
