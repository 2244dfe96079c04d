/*
 * Wires three views from a fragment's layout into the fragment's fields at construction and clears
 * them on unbind, following butterknife's Unbinder contract. Build it only after the layout
 * exists, and call unbind once when those views go away.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds BaseCardsFragment's views by id.
 */
public class BaseCardsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the bindings were already cleared.
   */
  private BaseCardsFragment target;

  @UiThread
  public BaseCardsFragment_ViewBinding(final BaseCardsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field in that error. The target fields must be at least
    // package-visible because they are assigned from this class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above instead of
    // running again.
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
