/*
 * Binds As_PreviewActivity's back and right header icons, its title and a PDFView to the
 * activity's fields, with taps on the two icons routed to its onClick. unbind reverses this once
 * and throws if called again.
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
import com.github.barteksc.pdfviewer.PDFView;

public class As_PreviewActivity_ViewBinding implements Unbinder {
  private As_PreviewActivity target;

  private View ivBackView;

  private View ivRightView;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  @UiThread
  public As_PreviewActivity_ViewBinding(As_PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_PreviewActivity_ViewBinding(final As_PreviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_back is absent, and castView throws if it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Typed lookup: the view with this id must be a PDFView, otherwise construction fails.
    target.previewWebview = Utils.findRequiredViewAsType(source, R.id.preview_webview, "field 'previewWebview'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first turns a second unbind into an exception.
    As_PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeaderTitle = null;
    target.ivRight = null;
    target.previewWebview = null;

    // Listeners are removed through the private fields because the target's fields were just
    // nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
