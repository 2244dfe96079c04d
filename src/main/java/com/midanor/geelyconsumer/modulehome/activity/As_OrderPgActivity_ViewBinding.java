/*
 * Binds As_OrderPgActivity's header, two RecyclerView lists with their price labels, a total price
 * label, a LoadingView and a bottom bar to the activity's fields. Taps on iv_back, btn_cancl,
 * btn_sure and iv_right are sent to its onClick. One reusable local carries each clickable view
 * while its listener is attached, and a private field per clickable view keeps it for unbind.
 * unbind clears the target's fields and those listeners and may run only once.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

public class As_OrderPgActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check there rejects a second call.
   */
  private As_OrderPgActivity target;

  /**
   * References to the four clickable views. Three of them (btn_cancl, btn_sure, iv_right) have no
   * field on the target, so these are the only handles for removing their listeners.
   */
  private View btnCanclView;

  private View btnSureView;

  private View ivBackView;

  private View ivRightView;

  /**
   * The decor view is the search root, so the layout must be set before this runs.
   */
  @UiThread
  public As_OrderPgActivity_ViewBinding(As_OrderPgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_OrderPgActivity_ViewBinding(final As_OrderPgActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; the listeners capture target rather than view, so
    // reassigning it is harmless.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without listeners; unbind only has to null these.
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.image11 = Utils.findRequiredViewAsType(source, R.id.image11, "field 'image11'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.listPg = Utils.findRequiredViewAsType(source, R.id.list_pg, "field 'listPg'", RecyclerView.class);
    target.priceAllPg = Utils.findRequiredViewAsType(source, R.id.price_all_pg, "field 'priceAllPg'", TextView.class);
    target.layouPg = Utils.findRequiredViewAsType(source, R.id.layou_pg, "field 'layouPg'", LinearLayout.class);
    target.image22 = Utils.findRequiredViewAsType(source, R.id.image22, "field 'image22'", ImageView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.listPj = Utils.findRequiredViewAsType(source, R.id.list_pj, "field 'listPj'", RecyclerView.class);
    target.priceAllPj = Utils.findRequiredViewAsType(source, R.id.price_all_pj, "field 'priceAllPj'", TextView.class);
    target.layouPj = Utils.findRequiredViewAsType(source, R.id.layou_pj, "field 'layouPj'", LinearLayout.class);
    target.priceAll = Utils.findRequiredViewAsType(source, R.id.price_all, "field 'priceAll'", TextView.class);
    // The view must be a LoadingView or a subclass of it, or the typed lookup throws.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    // Bound only for its click: the description names no field, and nothing on the target is set.
    view = Utils.findRequiredView(source, R.id.btn_cancl, "method 'onClick'");
    btnCanclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike iv_back, iv_right gets no target field here, only the listener.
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
    // The local copy plus nulling this.target makes a repeated unbind throw.
    As_OrderPgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderTitle = null;
    target.image11 = null;
    target.layout1 = null;
    target.listPg = null;
    target.priceAllPg = null;
    target.layouPg = null;
    target.image22 = null;
    target.layout2 = null;
    target.listPj = null;
    target.priceAllPj = null;
    target.layouPj = null;
    target.priceAll = null;
    target.loadingView = null;
    target.lin_bottom = null;

    // Listeners are removed through the private fields, which are still set after the target's
    // fields were nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCanclView.setOnClickListener(null);
    btnCanclView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
