/*
 * Binds a ShoppingCartsActivity: twelve views, including the title, the cart list, a select-all
 * check box, a scroll container, the no-data and reload layouts and the total-money text, go into
 * activity fields. Six views send their clicks to the activity's single onClick. The constructor
 * interleaves plain field lookups with click bindings in source order, and it throws at the first
 * missing id or wrong view type, so the activity is left partly bound. unbind nulls all twelve
 * fields and detaches all six listeners, and it may run only once per binding.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;

public class ShoppingCartsActivity_ViewBinding implements Unbinder {
  private ShoppingCartsActivity target;

  private View tvEditView;

  private View tvDoNextView;

  private View llReloadView;

  private View ivLeftView;

  private View ivRightView;

  private View tvRightView;

  @UiThread
  public ShoppingCartsActivity_ViewBinding(ShoppingCartsActivity target) {
    // Searching from the decor view works only after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartsActivity_ViewBinding(final ShoppingCartsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.lvCarts = Utils.findRequiredViewAsType(source, R.id.lv_carts, "field 'lvCarts'", NoScrollListView.class);
    View view;
    // For views that are both fields and click targets, the untyped lookup comes first and
    // castView checks the type afterwards, so one found view serves both purposes.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", MicrosoftYaHeiUIBoldTextView.class);
    tvEditView = view;
    // The debouncing listener drops a second tap that arrives before the main thread has processed
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The select-all check box is only stored, so any reaction to its state is up to the activity.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_do_next, "field 'tvDoNext' and method 'onClick'");
    // tv_do_next must be an AnimatedTextView, otherwise the cast throws with the given
    // description.
    target.tvDoNext = Utils.castView(view, R.id.tv_do_next, "field 'tvDoNext'", AnimatedTextView.class);
    tvDoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // scData and llNoData are both required, so the layout must contain the data view and the
    // empty view together.
    target.scData = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'scData'", ScrollView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The field tvInfo comes from the id tv_no_info, so the names do not match.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onClick'");
    target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    llReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", MicrosoftYaHeiUIBoldTextView.class);
    // tv_right is bound only for its click and has no activity field, unlike iv_right just above.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartsActivity target = this.target;
    // Nulling target next means a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding views after it has been unbound.
    target.tvTitle = null;
    target.lvCarts = null;
    target.tvEdit = null;
    target.cbAll = null;
    target.tvDoNext = null;
    target.scData = null;
    target.llNoData = null;
    target.tvInfo = null;
    target.llReload = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvTotalMoney = null;

    // Each of the six clickable views drops its listener, so none keeps the captured activity
    // reachable.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvDoNextView.setOnClickListener(null);
    tvDoNextView = null;
    llReloadView.setOnClickListener(null);
    llReloadView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
