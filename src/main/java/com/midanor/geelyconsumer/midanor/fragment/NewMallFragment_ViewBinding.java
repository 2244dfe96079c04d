/*
 * Injects NewMallFragment's banner, tabs, list, pager and two side layouts, and sends six
 * clickable views to the fragment's onClick. Two of those views, the left and right layouts, are
 * both fields and click targets. The constructor must finish before the fragment reads its fields,
 * because they stay null until then. unbind nulls the fields first, then removes each listener
 * through the binder's own references.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.view.ImageCycleView;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;

/**
 * Compared with MallFragment_ViewBinding, this binder injects a tab layout and a JazzyViewPager,
 * and has left and right click targets instead of reload and service.
 */
public class NewMallFragment_ViewBinding implements Unbinder {
  private NewMallFragment target;

  private View leftView;

  private View rightView;

  private View testDriverView;

  private View moreView;

  private View addCartsView;

  private View moreButtonView;

  @UiThread
  public NewMallFragment_ViewBinding(final NewMallFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageCycleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The combined message text, which names both the field and the method, is used in the error
    // if ll_left is missing.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The view local is reused for ll_right, so leftView must already hold ll_left before this
    // line overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mJazzy must be a JazzyViewPager, or findRequiredViewAsType throws.
    target.mJazzy = Utils.findRequiredViewAsType(source, R.id.jp_view, "field 'mJazzy'", JazzyViewPager.class);
    testDriverView = Utils.findRequiredView(source, R.id.tv_test_driver, "method 'onClick'");
    testDriverView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    moreView = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    moreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    addCartsView = Utils.findRequiredView(source, R.id.tv_add_carts, "method 'onClick'");
    addCartsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    moreButtonView = Utils.findRequiredView(source, R.id.btn_more, "method 'onClick'");
    moreButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps access to the fragment after this.target is nulled, which marks the
    // binding as cleared.
    NewMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These six nulls match the six fields assigned in the constructor.
    target.banner = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.llLeft = null;
    target.llRight = null;
    target.mJazzy = null;

    // leftView and rightView are the same objects as llLeft and llRight, so the fragment's fields
    // are cleared above and the listeners are removed here.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    testDriverView.setOnClickListener(null);
    testDriverView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    addCartsView.setOnClickListener(null);
    addCartsView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
  }
}
