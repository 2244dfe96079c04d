/*
 * Binds the vehicle part detail screen's views onto a VehiclePartDetailActivity and routes taps on
 * ten views to its onClick. The constructor stores fifteen typed views as activity fields, keeps a
 * View reference for each clickable one, and attaches a debouncing listener to each. unbind may
 * run once; it nulls the fields, detaches the listeners and releases the activity.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.view.ImageCycleView;
import com.midanor.geelyconsumer.midanor.view.RatingBar;

public class VehiclePartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on that to reject a second call.
   */
  private VehiclePartDetailActivity target;

  /**
   * The clickable views are held here because eight of them have no activity field, and unbind
   * needs every one to clear its listener.
   */
  private View ivShowDataView;

  private View llReloadView;

  private View ivLeftView;

  private View ivRightView;

  private View llSelectShopView;

  private View tvCustomServiceView;

  private View tvAddCartsView;

  private View tvPayView;

  private View llEvaluateView;

  private View ivShopCartView;

  @UiThread
  public VehiclePartDetailActivity_ViewBinding(VehiclePartDetailActivity target) {
    // The window decor view is the search root, so the content layout must be set before this runs
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehiclePartDetailActivity_ViewBinding(final VehiclePartDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view of an incompatible class, makes the lookup throw
    // IllegalStateException with the quoted description, so the layout must contain every id
    // below.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageCycleView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", MicrosoftYaHeiUIBoldTextView.class);
    // Found untyped first so the same View serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_show_data, "field 'ivShowData' and method 'onClick'");
    target.ivShowData = Utils.castView(view, R.id.iv_show_data, "field 'ivShowData'", ImageView.class);
    ivShowDataView = view;
    // Clicks arriving before the reset posted after the previous click are ignored, and the flag
    // is shared by every debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", SofiaProTextView.class);
    target.tvGoodMoney = Utils.findRequiredViewAsType(source, R.id.tv_good_money, "field 'tvGoodMoney'", SofiaProTextView.class);
    target.rtBar = Utils.findRequiredViewAsType(source, R.id.rt_bar, "field 'rtBar'", RatingBar.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    // ll_reload is both a field and a click target, so the activity gets the typed LinearLayout
    // and also receives its taps.
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onClick'");
    target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    llReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", SofiaProTextView.class);
    target.tvSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'tvSkuInfo'", SofiaProTextView.class);
    // wb_view is bound as a plain WebView, so any WebView subclass in the layout also passes the
    // cast.
    target.wbView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'wbView'", WebView.class);
    // The remaining ids are click targets only, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners pass the tapped view to the one onClick, which gets no other hint of which
        // view fired.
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
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be cleared first, so a repeated call throws before touching any
    // view.
    VehiclePartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view tree after unbind; any later use
    // of them sees null.
    target.tvTitle = null;
    target.banner = null;
    target.tvInfo = null;
    target.ivShowData = null;
    target.tvGoodName = null;
    target.tvGoodMoney = null;
    target.rtBar = null;
    target.llData = null;
    target.llEmptyStatus = null;
    target.llReload = null;
    target.tvNoInfo = null;
    target.tvStatus = null;
    target.tvDetail = null;
    target.tvSkuInfo = null;
    target.wbView = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped,
    // leaving no path from these views back to the activity.
    ivShowDataView.setOnClickListener(null);
    ivShowDataView = null;
    llReloadView.setOnClickListener(null);
    llReloadView = null;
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
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llEvaluateView.setOnClickListener(null);
    llEvaluateView = null;
    ivShopCartView.setOnClickListener(null);
    ivShopCartView = null;
  }
}
