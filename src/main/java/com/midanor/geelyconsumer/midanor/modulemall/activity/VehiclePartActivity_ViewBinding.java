/*
 * Binds the vehicle part list screen's views onto a VehiclePartActivity and sends taps on the
 * shop-cart, left and right views to its onClick. The constructor stores seven typed views on the
 * activity and keeps its own references to the three clickable views. unbind clears both sets,
 * detaches the listeners, and may run only once.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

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
import com.mrw.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class VehiclePartActivity_ViewBinding implements Unbinder {
  private VehiclePartActivity target;

  private View ivShopCartView;

  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public VehiclePartActivity_ViewBinding(VehiclePartActivity target) {
    // The root is the window decor view, so the content layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehiclePartActivity_ViewBinding(final VehiclePartActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // iv_shop_cart is both an activity field and a click target, so the found View is also kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "field 'ivShopCart' and method 'onClick'");
    target.ivShopCart = Utils.castView(view, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
    ivShopCartView = view;
    // Repeat taps arriving before the debounce reset runs on the main thread are dropped, across
    // all debouncing listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // ll_reload is bound as a field only; no listener is attached to it here.
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    // iv_left and iv_right exist only as click targets, reachable afterwards solely through
    // ivLeftView and ivRightView.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    VehiclePartActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields keeps the activity from holding the recycler view and status views
    // after unbind.
    target.mRecyclerView = null;
    target.tvTitle = null;
    target.ivShopCart = null;
    target.llEmptyStatus = null;
    target.tvNoInfo = null;
    target.tvStatus = null;
    target.llReload = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // activity.
    ivShopCartView.setOnClickListener(null);
    ivShopCartView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
