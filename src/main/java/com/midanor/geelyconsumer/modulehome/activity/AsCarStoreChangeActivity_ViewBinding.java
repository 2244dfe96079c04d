/*
 * Connects AsCarStoreChangeActivity to its layout. Each annotated field is set to the view found
 * by id under a root view, and four clickable views are wired to the activity's onClick through
 * debouncing listeners. unbind reverses all of this once: it nulls the fields, detaches the
 * listeners, and throws if it is called a second time.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.view.CircleImageView;
import com.midanor.geelyconsumer.modulehome.view.LoadListView;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.midanor.geelyconsumer.modulehome.view.SmartScrollView;

/**
 * Keeps the target and the four clicked views so that unbind can undo exactly what the constructor
 * set up.
 */
public class AsCarStoreChangeActivity_ViewBinding implements Unbinder {
  private AsCarStoreChangeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewIvBack;

  private View viewTvChangeCarstore;

  private View viewSubmit;

  private View viewIvRight;

  @UiThread
  public AsCarStoreChangeActivity_ViewBinding(AsCarStoreChangeActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsCarStoreChangeActivity_ViewBinding(final AsCarStoreChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.listview_storechange = Utils.findRequiredViewAsType(source, R.id.listview_storechange, "field 'listview_storechange'", LoadListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // This listener filters rapid repeat clicks before passing the view to the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.tv_change_carmodel = Utils.findRequiredViewAsType(source, R.id.tv_change_carmodel, "field 'tv_change_carmodel'", TextView.class);
    target.im_store_change_head = Utils.findRequiredViewAsType(source, R.id.im_store_change_head, "field 'im_store_change_head'", CircleImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.car_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_swipeRefreshLayout, "field 'car_swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_change_carnumber = Utils.findRequiredViewAsType(source, R.id.tv_change_carnumber, "field 'tv_change_carnumber'", TextView.class);
    target.tv_change_carvin = Utils.findRequiredViewAsType(source, R.id.tv_change_carvin, "field 'tv_change_carvin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_carstore, "field 'tv_change_carstore' and method 'onClick'");
    target.tv_change_carstore = Utils.castView(view, R.id.tv_change_carstore, "field 'tv_change_carstore'", TextView.class);
    viewTvChangeCarstore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_store_change_name = Utils.findRequiredViewAsType(source, R.id.tv_store_change_name, "field 'tv_store_change_name'", TextView.class);
    target.tv_store_change_tel = Utils.findRequiredViewAsType(source, R.id.tv_store_change_tel, "field 'tv_store_change_tel'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingView'", LoadingView.class);
    target.rbNormalAll = Utils.findRequiredViewAsType(source, R.id.rb_normal_all, "field 'rbNormalAll'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AnimatedTextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", SmartScrollView.class);
    // iv_right has no field on the activity, only a click handler, so the view is looked up just
    // to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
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
    AsCarStoreChangeActivity target = this.target;
    // The null target marks bindings already cleared, so a second unbind throws instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the method cannot run twice even though the fields below are
    // still being reset.
    this.target = null;

    target.listview_storechange = null;
    target.iv_back = null;
    target.tvHeaderTitle = null;
    target.tv_change_carmodel = null;
    target.im_store_change_head = null;
    target.tv_score = null;
    target.car_swipeRefreshLayout = null;
    target.tv_change_carnumber = null;
    target.tv_change_carvin = null;
    target.tv_change_carstore = null;
    target.tv_store_change_name = null;
    target.tv_store_change_tel = null;
    target.loadingView = null;
    target.rbNormalAll = null;
    target.submit = null;
    target.tvNodata = null;
    target.scrollview = null;

    // Removing the listeners drops the target reference that each anonymous listener holds.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvChangeCarstore.setOnClickListener(null);
    viewTvChangeCarstore = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
