/*
 * Looks up views in a ReturnConfirmActivity layout, stores the background and left image views in
 * the activity's fields, and sends clicks on three views to the activity's one onClick method,
 * which has to tell them apart by the clicked view. The constructor does every lookup and attaches
 * every listener in one pass, and unbind reverses that work. The private View fields hold the
 * clickable views only so that unbind can detach their listeners later. Each binding can be
 * unbound only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class ReturnConfirmActivity_ViewBinding implements Unbinder {
  private ReturnConfirmActivity target;

  private View ivLeftView;

  private View btnNextView;

  private View ivRightView;

  @UiThread
  public ReturnConfirmActivity_ViewBinding(ReturnConfirmActivity target) {
    // The decor view spans the whole window, so the lookups succeed only after the activity's
    // content view has been set; before that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnConfirmActivity_ViewBinding(final ReturnConfirmActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    View view;
    // A single lookup serves both the ivLeft field and the click listener. If the id is missing,
    // the description text goes into the exception that is thrown.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops a repeated click that arrives before the main thread has
    // finished handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnConfirmActivity target = this.target;
    // Because target is set to null just below, a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLeft = null;

    // Removing each listener breaks the reference from the view back to target, which the
    // anonymous listener captured.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
