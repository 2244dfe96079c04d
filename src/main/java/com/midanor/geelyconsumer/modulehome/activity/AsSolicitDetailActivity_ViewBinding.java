/*
 * Binds AsSolicitDetailActivity's title, back icon and animated button into its fields. Clicks on
 * those two clickable views, plus the right icon, go to the activity's onClick(View). Lookup
 * starts from the view passed in, or from the decor view for the one-argument form, and throws if
 * a required id is missing or has the wrong type. unbind() may run once: it nulls the three
 * activity fields and detaches all three listeners.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class AsSolicitDetailActivity_ViewBinding implements Unbinder {
  private AsSolicitDetailActivity target;

  private View ivBackView;

  /**
   * View for btn_text, kept only so unbind() can remove its listener after the activity field is
   * nulled.
   */
  private View btnTextView;

  /**
   * iv_right has no activity field, so this reference is the only way to detach its listener.
   */
  private View ivRightView;

  @UiThread
  public AsSolicitDetailActivity_ViewBinding(AsSolicitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsSolicitDetailActivity_ViewBinding(final AsSolicitDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_text, "field 'btn_text' and method 'onClick'");
    // castView checks that the found view is an AnimatedTextView; a plain TextView with this id
    // would throw here.
    target.btn_text = Utils.castView(view, R.id.btn_text, "field 'btn_text'", AnimatedTextView.class);
    btnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here, and the activity's onClick recognises iv_right by its id.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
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
    AsSolicitDetailActivity target = this.target;
    // A second call finds target null and throws instead of touching the cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.ivBack = null;
    target.btn_text = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnTextView.setOnClickListener(null);
    btnTextView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
