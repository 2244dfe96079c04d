/*
 * Binds the evaluation-success activity's background image and left icon, and sends taps on five
 * other views (three share icons, a finish button and the right icon) to onClick(View) through
 * debouncing listeners. unbind clears the two fields and the five listeners, and it throws on a
 * second call.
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

/**
 * Binds EvaluateSuccessActivity's views by id and sends their clicks to the annotated method.
 */
public class EvaluateSuccessActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, nulled by unbind to mark the binding as cleared.
   */
  private EvaluateSuccessActivity target;

  private View viewIvQq;

  private View viewIvWecat;

  private View viewIvSina;

  private View viewBtnFinsih;

  private View viewIvRight;

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(EvaluateSuccessActivity target) {
    // Searches the decor view, so the content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(final EvaluateSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'", ImageView.class);
    // iv_left is bound as the ivLeft field, but this binding attaches no listener to it, unlike
    // iv_right below.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Each click lookup throws IllegalStateException naming onClick if its id is missing.
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wecat, "method 'onClick'");
    viewIvWecat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "method 'onClick'");
    viewIvSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id btn_finsih is spelled this way in the layout reference, and the lookup only matches
    // if that spelling is kept.
    view = Utils.findRequiredView(source, R.id.btn_finsih, "method 'onClick'");
    viewBtnFinsih = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which must distinguish them by the id of p0.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateSuccessActivity target = this.target;
    // Repeat calls fail because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.ivLeft = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvWecat.setOnClickListener(null);
    viewIvWecat = null;
    viewIvSina.setOnClickListener(null);
    viewIvSina = null;
    viewBtnFinsih.setOnClickListener(null);
    viewBtnFinsih = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
