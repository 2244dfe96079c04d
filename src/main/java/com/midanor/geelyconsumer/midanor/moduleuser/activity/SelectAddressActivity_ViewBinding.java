/*
 * Binds a SelectAddressActivity: a RecyclerView, a bold title text view and two LinearLayouts go
 * into activity fields, and five views send their clicks to the activity's single onClick. The
 * constructor does all lookups in source order and fails at the first id that is missing or has
 * the wrong type. The five private View fields exist only so that unbind can remove the listeners.
 * unbind nulls the four activity fields, detaches all five listeners, and throws if it is called a
 * second time.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  private View ivLeftView;

  private View ivRightView;

  private View btnAddAddressView;

  private View addAddressView;

  private View tvManagerView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Lookups start from the decor view, so they work only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    // The activity field lvBill is filled from the id lv_country. When you change the layout, look
    // for the id, not the field name.
    target.lvBill = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvBill'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // Both llNoView and llDataView are required, so the layout must contain both ids even if only
    // one is shown at a time.
    target.llNoView = Utils.findRequiredViewAsType(source, R.id.no_view, "field 'llNoView'", LinearLayout.class);
    target.llDataView = Utils.findRequiredViewAsType(source, R.id.ll_data_view, "field 'llDataView'", LinearLayout.class);
    View view;
    // None of the five clickable views is stored in an activity field. onClick receives the view
    // itself and must match it by id.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // The debouncing listener drops a click that follows another before the main thread has
    // processed it.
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
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onClick'");
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onClick'");
    addAddressView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // Clearing target below means a second unbind call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBill = null;
    target.tvTitle = null;
    target.llNoView = null;
    target.llDataView = null;

    // Every listener is removed and its holder nulled, so no view keeps a path back to the
    // activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
  }
}
