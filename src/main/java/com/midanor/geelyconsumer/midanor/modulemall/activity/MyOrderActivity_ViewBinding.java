/*
 * Looks up the order screen's back icon, title, list and five status tabs inside a root view,
 * stores them in the activity's fields, and sends clicks on seven views to the activity's single
 * onClick. The constructor does every lookup and listener hookup in one pass, and unbind reverses
 * it by clearing each activity field and detaching each listener. The private view fields exist
 * only so unbind can reach the clicked views again, including iv_right, which has no activity
 * field. Construct once, after the layout is set, and call unbind at most once.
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
import com.midanor.geelyconsumer.midanor.view.XListView;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that it already
   * ran.
   */
  private MyOrderActivity target;

  private View viewIvLeft;

  private View viewTvOrderType1;

  private View viewTvOrderType2;

  private View viewTvOrderType3;

  private View viewTvOrderType4;

  private View viewTvOrderType5;

  private View viewIvRight;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the first required lookup throws.
   */
  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, using this description
    // in the message, so a layout missing iv_left fails here instead of leaving ivBack null.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_left, "field 'ivBack'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap reaches onClick once; it also holds the
    // activity, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls this same method, so the activity must tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", XListView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_status_type1, "field 'tvOrderType1' and method 'onClick'");
    target.tvOrderType1 = Utils.castView(view, R.id.tv_order_status_type1, "field 'tvOrderType1'", MicrosoftYaHeiUIBoldTextView.class);
    viewTvOrderType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status_type2, "field 'tvOrderType2' and method 'onClick'");
    target.tvOrderType2 = Utils.castView(view, R.id.tv_order_status_type2, "field 'tvOrderType2'", MicrosoftYaHeiUIBoldTextView.class);
    viewTvOrderType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status_type3, "field 'tvOrderType3' and method 'onClick'");
    target.tvOrderType3 = Utils.castView(view, R.id.tv_order_status_type3, "field 'tvOrderType3'", MicrosoftYaHeiUIBoldTextView.class);
    viewTvOrderType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status_type4, "field 'tvOrderType4' and method 'onClick'");
    target.tvOrderType4 = Utils.castView(view, R.id.tv_order_status_type4, "field 'tvOrderType4'", MicrosoftYaHeiUIBoldTextView.class);
    viewTvOrderType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status_type5, "field 'tvOrderType5' and method 'onClick'");
    target.tvOrderType5 = Utils.castView(view, R.id.tv_order_status_type5, "field 'tvOrderType5'", MicrosoftYaHeiUIBoldTextView.class);
    viewTvOrderType5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No activity field receives iv_right; the view is held only in viewIvRight for unbind.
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
    // Copied to a local so the field can be cleared first; a second call then fails the null check
    // and throws.
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lvCountry = null;
    target.tvOrderType1 = null;
    target.tvOrderType2 = null;
    target.tvOrderType3 = null;
    target.tvOrderType4 = null;
    target.tvOrderType5 = null;

    // Removing the listeners drops their references to the activity from views that may outlive
    // it.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvOrderType1.setOnClickListener(null);
    viewTvOrderType1 = null;
    viewTvOrderType2.setOnClickListener(null);
    viewTvOrderType2 = null;
    viewTvOrderType3.setOnClickListener(null);
    viewTvOrderType3 = null;
    viewTvOrderType4.setOnClickListener(null);
    viewTvOrderType4 = null;
    viewTvOrderType5.setOnClickListener(null);
    viewTvOrderType5 = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
