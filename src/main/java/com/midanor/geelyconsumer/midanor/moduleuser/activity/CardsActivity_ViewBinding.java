/*
 * Binds the cards activity's title and forwards taps on its two header icons to onClick(View)
 * through debouncing listeners. unbind clears the title, detaches both listeners and throws if
 * called twice.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds CardsActivity's views by id and sends their clicks to the annotated method.
 */
public class CardsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private CardsActivity target;

  private View viewIvRight;

  private View viewIvLeft;

  @UiThread
  public CardsActivity_ViewBinding(CardsActivity target) {
    // Relies on the layout already being set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsActivity_ViewBinding(final CardsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if tv_title is missing or is not the stated text view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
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
        // Both icons share onClick, which must branch on the id of p0.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsActivity target = this.target;
    // A second call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // The listeners capture the activity, so removing them lets it be collected even if a view
    // lingers.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
