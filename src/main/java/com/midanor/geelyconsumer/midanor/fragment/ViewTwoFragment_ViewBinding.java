/*
 * Binds two views of the fragment: mViewPager from id viewPager, and llPre from id ll_pre, whose
 * clicks call the fragment's onViewClicked. unbind clears both fields, removes the click listener
 * and forgets the fragment.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class ViewTwoFragment_ViewBinding implements Unbinder {
  private ViewTwoFragment target;
  private View viewLlPre;

  @UiThread
  public ViewTwoFragment_ViewBinding(final ViewTwoFragment target, View source) {
    this.target = target;

    View view;
    // The pager only needs a typed lookup; ll_pre also takes a click listener, so its plain view
    // is kept in viewLlPre for unbind.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_pre, "field 'llPre' and method 'onViewClicked'");
    target.llPre = Utils.castView(view, R.id.ll_pre, "field 'llPre'", LinearLayout.class);
    viewLlPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.llPre = null;

    // Only llPre got a listener, so only it needs one removed; the pager is just dropped from the
    // fragment.
    viewLlPre.setOnClickListener(null);
    viewLlPre = null;
  }
}
