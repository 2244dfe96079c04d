/*
 * Finds PersonCenterActivity's left icon and title in its window, stores them in the activity's
 * fields, and sends clicks on the right and left icons to its onClick through debounced listeners.
 * The title is checked against the MicrosoftYaHeiUIBoldTextView from the midanor.view package, so
 * tv_title in the layout must be that class or the lookup throws. unbind reverses everything once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import com.midanor.geelyconsumer.midanor.view.MicrosoftYaHeiUIBoldTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds PersonCenterActivity's views by id and sends their clicks to the annotated method.
 */
public class PersonCenterActivity_ViewBinding implements Unbinder {
  private PersonCenterActivity target;

  private View viewIvRight;

  private View viewIvLeft;

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    View view;
    // iv_left is stored as ivLeft and found again below as a click source; both are one view.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    // Both listeners pass the clicked view to the same onClick, and debouncing drops repeat clicks
    // until the main thread re-enables them.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterActivity target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
