/*
 * Binds the bill-list activity's title, list, add button and empty-state layout, and forwards taps
 * on three views to its onClick(View). The add button is held both as a field and as a click
 * source. Clicks pass through debouncing listeners, and unbind clears the four fields, detaches
 * the three listeners and throws on a second call.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.mrw.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds BillManagerActivity's views by id and sends their clicks to the annotated method.
 */
public class BillManagerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, null after unbind.
   */
  private BillManagerActivity target;

  private View viewIvRight;

  private View viewIvLeft;

  private View viewBtnBillAdd;

  @UiThread
  public BillManagerActivity_ViewBinding(BillManagerActivity target) {
    // Searches from the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillManagerActivity_ViewBinding(final BillManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // The lvBill field is read from id lv_country. Renaming that id in the layout without changing
    // this line makes the lookup throw.
    target.lvBill = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvBill'", AutoLoadRecyclerView.class);
    target.btAddBill = Utils.findRequiredViewAsType(source, R.id.btn_bill_add, "field 'btAddBill'", AnimatedTextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds the same view already stored as btAddBill, so the click handler can be attached to it.
    view = Utils.findRequiredView(source, R.id.btn_bill_add, "method 'onClick'");
    viewBtnBillAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share onClick, so it must branch on the id of p0.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillManagerActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvBill = null;
    target.btAddBill = null;
    target.llNoData = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnBillAdd.setOnClickListener(null);
    viewBtnBillAdd = null;
  }
}
