/*
 * Binds a SelectBillActivity: an auto-loading recycler list, a bold title text view and a no-data
 * layout go into activity fields, and four views route their clicks to the activity's onClick. The
 * constructor performs every lookup at once and throws on the first missing or mistyped id. unbind
 * reverses both the field assignments and the listeners, and it is valid only once per binding.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.mrw.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class SelectBillActivity_ViewBinding implements Unbinder {
  private SelectBillActivity target;

  private View ivLeftView;

  private View ivRightView;

  private View tvManagerView;

  private View btnAddBillView;

  @UiThread
  public SelectBillActivity_ViewBinding(SelectBillActivity target) {
    // The lookup root is the decor view, so the content view has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBillActivity_ViewBinding(final SelectBillActivity target, View source) {
    this.target = target;

    // The view found at lv_country must be an AutoLoadRecyclerView. Any other type makes this
    // lookup throw, with the description text in the message.
    target.lvBill = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvBill'", AutoLoadRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    View view;
    // The four clickable views are kept only in private fields. onClick tells them apart from the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // Debouncing drops repeated taps that arrive before the main thread has handled the earlier
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "method 'onClick'");
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_bill, "method 'onClick'");
    btnAddBillView = view;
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
    SelectBillActivity target = this.target;
    // target becomes null just below, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBill = null;
    target.tvTitle = null;
    target.llNoData = null;

    // Removing the listeners drops the captured reference to the activity held by each view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    btnAddBillView.setOnClickListener(null);
    btnAddBillView = null;
  }
}
