/*
 * Connects AsPartDetailActivity's @BindView fields to the views in its inflated layout and sends
 * taps on iv_back and iv_right to the activity's onClick. The constructor does every lookup and
 * sets the listeners, and unbind() nulls the fields and removes the listeners. Both clickable
 * views are kept here so unbind() can reach them after the activity's fields have been cleared.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.view.MyImageCycleView;

public class AsPartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as cleared.
   */
  private AsPartDetailActivity target;

  private View ivBackView;

  private View ivRightView;

  @UiThread
  public AsPartDetailActivity_ViewBinding(AsPartDetailActivity target) {
    // Looks views up in the window's decor view, so the activity's content must already be set,
    // which happens before initView runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsPartDetailActivity_ViewBinding(final AsPartDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once as a plain View because this instance becomes a field and also gets the click
    // listener; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeated taps and forwards a tap to onClick, which
    // checks the id to choose between finishing the activity and showing the menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each required lookup fails immediately with the quoted field name if the id is missing from
    // the layout or the view has a different type.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.imagecycleview = Utils.findRequiredViewAsType(source, R.id.imagecycleview, "field 'imagecycleview'", MyImageCycleView.class);
    target.lin_top = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'lin_top'", LinearLayout.class);
    target.partbrand = Utils.findRequiredViewAsType(source, R.id.partbrand, "field 'partbrand'", TextView.class);
    target.partname = Utils.findRequiredViewAsType(source, R.id.partname, "field 'partname'", TextView.class);
    target.partcode = Utils.findRequiredViewAsType(source, R.id.partcode, "field 'partcode'", TextView.class);
    target.partdetail = Utils.findRequiredViewAsType(source, R.id.partdetail, "field 'partdetail'", TextView.class);
    target.rela_web = Utils.findRequiredViewAsType(source, R.id.rela_web, "field 'rela_web'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AsPartDetailActivity target = this.target;
    // Calling unbind() twice throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvHeaderTitle = null;
    target.imagecycleview = null;
    target.lin_top = null;
    target.partbrand = null;
    target.partname = null;
    target.partcode = null;
    target.partdetail = null;
    target.rela_web = null;

    // Listeners are removed through the saved views, because the activity's ivBack and ivRight
    // fields were already set to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
