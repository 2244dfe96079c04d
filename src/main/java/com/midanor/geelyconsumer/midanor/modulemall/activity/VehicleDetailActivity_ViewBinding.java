/*
 * Wires the vehicle detail screen's views to the fields of a VehicleDetailActivity and routes taps
 * on eleven views to that activity's onClick. The constructor looks up each id under a root view.
 * It stores the typed views on the activity and keeps its own reference to every view it gives a
 * listener. unbind reverses this once: it nulls the activity's view fields, detaches the listeners
 * and drops the activity. The binding must therefore be created after the layout is inflated and
 * unbound at most once.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.view.ImageCycleView;
import com.midanor.geelyconsumer.midanor.view.MyScrollview;
import com.midanor.geelyconsumer.midanor.view.RatingBar;
import com.midanor.geelyconsumer.midanor.view.ScaleWebView;

public class VehicleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, which uses null here to
   * detect a repeated call.
   */
  private VehicleDetailActivity target;

  /**
   * Views with click listeners are held here as well. Most of them, such as ivLeft and ivRight,
   * have no field on the activity, and unbind needs each one to remove its listener.
   */
  private View ivShowDataView;

  private View tvPayView;

  private View ivLeftView;

  private View ivRightView;

  private View llSelectShopView;

  private View tvCustomServiceView;

  private View tvAddCartsView;

  private View tvTestDriverView;

  private View llEvaluateView;

  private View ivShopCartView;

  private View llReloadView;

  @UiThread
  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    // Called before the content layout is set, the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleDetailActivity_ViewBinding(final VehicleDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field or method from its
    // description string, when the id is absent. The lookup also throws when the view is not of
    // the requested class, so a layout missing any of these ids fails here rather than later with
    // a null field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageCycleView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", MicrosoftYaHeiUIBoldTextView.class);
    // iv_show_data is both a field and a click target, so it is found untyped first, cast for the
    // field, then kept as the View for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_show_data, "field 'ivShowData' and method 'onClick'");
    target.ivShowData = Utils.castView(view, R.id.iv_show_data, "field 'ivShowData'", ImageView.class);
    ivShowDataView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main-thread reset it posts
    // after the previous click. That flag is shared by all such listeners, so two quick taps on
    // different views here still give one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick with the tapped view, leaving
        // it to that method to tell the views apart.
        target.onClick(v);
      }
    });
    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", SofiaProTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.scData = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'scData'", MyScrollview.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", SofiaProTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SofiaProTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", SofiaProTextView.class);
    // wb_view is cast to ScaleWebView while webView_add below is a plain WebView; a layout that
    // declares an unrelated class for either fails in its lookup.
    target.wbView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'wbView'", ScaleWebView.class);
    target.llViewAdd = Utils.findRequiredViewAsType(source, R.id.ll_view_add, "field 'llViewAdd'", LinearLayout.class);
    target.addWeb = Utils.findRequiredViewAsType(source, R.id.webView_add, "field 'addWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", MicrosoftYaHeiUIBoldTextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the ids are bound for clicks only: the activity gets no field for them, so the
    // View is kept only in this binding.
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
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "method 'onClick'");
    llSelectShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_service, "method 'onClick'");
    tvCustomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_carts, "method 'onClick'");
    tvAddCartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_driver, "method 'onClick'");
    tvTestDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onClick'");
    llEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "method 'onClick'");
    ivShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reload, "method 'onClick'");
    llReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be cleared before the fields are nulled; a second call sees null
    // and throws instead of touching the views again.
    VehicleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it holding the view tree after unbind; any later
    // use of these fields sees null.
    target.tvTitle = null;
    target.banner = null;
    target.tvInfo = null;
    target.ivShowData = null;
    target.tvDealer = null;
    target.ratingBar = null;
    target.scData = null;
    target.llBottomView = null;
    target.llNoData = null;
    target.tvDetail = null;
    target.tvPayMoney = null;
    target.tvName = null;
    target.tvMoney = null;
    target.wbView = null;
    target.llViewAdd = null;
    target.addWeb = null;
    target.tvPay = null;

    // Each listener is an anonymous class that captures the activity, so it is removed before the
    // view reference is dropped; otherwise the views would keep the activity reachable.
    ivShowDataView.setOnClickListener(null);
    ivShowDataView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llSelectShopView.setOnClickListener(null);
    llSelectShopView = null;
    tvCustomServiceView.setOnClickListener(null);
    tvCustomServiceView = null;
    tvAddCartsView.setOnClickListener(null);
    tvAddCartsView = null;
    tvTestDriverView.setOnClickListener(null);
    tvTestDriverView = null;
    llEvaluateView.setOnClickListener(null);
    llEvaluateView = null;
    ivShopCartView.setOnClickListener(null);
    ivShopCartView = null;
    llReloadView.setOnClickListener(null);
    llReloadView = null;
  }
}
