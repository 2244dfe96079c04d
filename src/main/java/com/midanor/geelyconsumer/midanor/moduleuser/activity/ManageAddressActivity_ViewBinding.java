/*
 * Finds ManageAddressActivity's empty-state and data containers, title, address list, back icon
 * and add button, and stores them in the activity's fields. It then routes clicks from four views
 * to the activity's one onClick. Field lookups run before any listener is set, so a missing id
 * throws before any click is wired. unbind clears the fields and the listeners and refuses to run
 * twice.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds ManageAddressActivity's views by id and sends their clicks to the annotated method.
 */
public class ManageAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ManageAddressActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewAddAddress;

  private View viewBtnAddAddress;

  @UiThread
  public ManageAddressActivity_ViewBinding(ManageAddressActivity target) {
    // Uses the decor view as the search root, so this must run after setContentView or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAddressActivity_ViewBinding(final ManageAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // the requested class. The quoted text names the field in that message.
    target.llNoView = Utils.findRequiredViewAsType(source, R.id.no_view, "field 'llNoView'", LinearLayout.class);
    target.llDataView = Utils.findRequiredViewAsType(source, R.id.ll_data_view, "field 'llDataView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_manager_address, "field 'lv'", ListView.class);
    // iv_left is stored as ivBack and is also found again below as a click source; it is the same
    // view either way.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivBack'", ImageView.class);
    target.btAddAddress = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btAddAddress'", AnimatedTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    // Every listener passes the clicked view to the same onClick. Debouncing drops clicks until
    // the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onClick'");
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onClick'");
    viewBtnAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling it makes a second call fail fast instead of touching
    // released views.
    ManageAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoView = null;
    target.llDataView = null;
    target.tvTitle = null;
    target.lv = null;
    target.ivBack = null;
    target.btAddAddress = null;

    // Removing the listeners drops their captured reference to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewBtnAddAddress.setOnClickListener(null);
    viewBtnAddAddress = null;
  }
}
