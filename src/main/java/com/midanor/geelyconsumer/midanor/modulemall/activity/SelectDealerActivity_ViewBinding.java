/*
 * Binds the dealer selection screen: the title and city text views become activity fields, and the
 * city selector row plus the iv_left and iv_right icons send clicks to the activity's onClick. The
 * constructor does all lookups and wiring, and unbind clears both fields, detaches all three
 * listeners and throws if repeated.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class SelectDealerActivity_ViewBinding implements Unbinder {
  private SelectDealerActivity target;

  private View viewLlSelectCity;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public SelectDealerActivity_ViewBinding(SelectDealerActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDealerActivity_ViewBinding(final SelectDealerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", MicrosoftYaHeiUIBoldTextView.class);
    // ll_select_city is found as a plain View with no cast, so any view type in the layout works;
    // only a missing id throws.
    view = Utils.findRequiredView(source, R.id.ll_select_city, "method 'onClick'");
    viewLlSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One onClick serves all three views, so the activity branches on v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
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
    SelectDealerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCity = null;

    // Clearing the listeners removes the views' references to the activity through the anonymous
    // listeners.
    viewLlSelectCity.setOnClickListener(null);
    viewLlSelectCity = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
