/*
 * Connects As_ImageActivity's fields and click handling to its layout. The constructor looks up
 * each view, stores it in the target's fields and routes clicks from the back, menu and next
 * buttons to target.onClick; unbind undoes all of this, once.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/** Binds the full-screen image screen: back, menu and next buttons call onClick. */
public class As_ImageActivity_ViewBinding implements Unbinder {
  private As_ImageActivity target;

  private View viewIvBack;

  private View viewIvRight;

  private View viewBtnNext;

  @UiThread
  public As_ImageActivity_ViewBinding(As_ImageActivity target) {
    // With no root view given, views are searched from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_ImageActivity_ViewBinding(final As_ImageActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when a view is missing or has the wrong type, naming the field
    // in the message.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The menu button has no field on the target; it is kept in viewIvRight only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AnimatedTextView.class);
    viewBtnNext = view;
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
    As_ImageActivity target = this.target;
    // A second unbind fails fast, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeaderTitle = null;
    target.btnNext = null;
    target.image = null;
    // The listeners hold the target, so removing them and dropping the views lets the activity be
    // collected.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
