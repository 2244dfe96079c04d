/*
 * Looks up the views of TermsAndConditionsActivity inside a root view, stores them in the
 * activity's fields, and routes taps on the back and down icons to backClick and showText. The
 * activity and the two clickable views are kept so that unbind can null the fields and detach both
 * listeners, and unbind can run only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder {
  private TermsAndConditionsActivity activity;

  private View viewIvLeft;

  private View viewIvDown;

  @UiThread
  public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TermsAndConditionsActivity_ViewBinding(final TermsAndConditionsActivity target,
      View source) {
    this.activity = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivBack' and method 'backClick'");
    target.ivBack = Utils.castView(view, R.id.iv_left, "field 'ivBack'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops repeated taps that arrive before the previous one is handled,
    // so a double tap does not run backClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'showText'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    viewIvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditionsActivity target = activity;
    // A null activity means the bindings were already cleared, so a second unbind fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llContext = null;
    target.tvText = null;
    target.ivDown = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners that hold the
    // activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
  }
}
