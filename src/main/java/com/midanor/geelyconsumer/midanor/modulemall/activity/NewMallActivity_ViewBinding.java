/*
 * Binds the mall screen's title text and back icon into the activity and sends clicks on the back
 * icon, iv_right and the cart icon to the activity's onClick. The constructor wires everything at
 * once, and unbind clears the two fields and the three listeners, throwing if called a second
 * time.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class NewMallActivity_ViewBinding implements Unbinder {
  private NewMallActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewIvShopCart;

  @UiThread
  public NewMallActivity_ViewBinding(NewMallActivity target) {
    // Lookups start at the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMallActivity_ViewBinding(final NewMallActivity target, View source) {
    this.target = target;

    View view;
    // tv_title gets a field but no listener, so only a missing id or a type other than the
    // declared text view can fail here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_right and iv_shop_cart have no activity fields; their views are kept privately only so
    // unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "method 'onClick'");
    viewIvShopCart = view;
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
    NewMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;

    // Each anonymous listener holds the activity, so removing them lets the views stop referencing
    // it.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvShopCart.setOnClickListener(null);
    viewIvShopCart = null;
  }
}
