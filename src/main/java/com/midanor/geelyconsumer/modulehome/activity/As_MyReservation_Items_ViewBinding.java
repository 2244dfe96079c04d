/*
 * Wires the reservation-items activity to its layout. The constructor finds every bound view by
 * id, casts it, and stores it in the activity's fields, then attaches debounced click listeners to
 * the back and right icons that forward to the activity's onClick. unbind reverses this by
 * clearing each field and detaching both listeners, and it may run only once per binding. The two
 * listener views are also kept here because unbind sets the activity's fields to null before it
 * removes the listeners.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

public class As_MyReservation_Items_ViewBinding implements Unbinder {
  /**
   * Set on construction and set to null by unbind; a null value marks this binding as already
   * released.
   */
  private As_MyReservation_Items target;

  /**
   * Kept so unbind can still reach these views after the matching activity fields are cleared.
   */
  private View ivBackView;
  private View ivRightView;

  @UiThread
  public As_MyReservation_Items_ViewBinding(As_MyReservation_Items target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_MyReservation_Items_ViewBinding(final As_MyReservation_Items target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; a view of the wrong class fails
    // with an exception naming the field.
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_headerRight, "field 'tvHeaderRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tvLeftOfRight = Utils.findRequiredViewAsType(source, R.id.tv_leftOfRight, "field 'tvLeftOfRight'", TextView.class);
    target.ivLeftOfRight = Utils.findRequiredViewAsType(source, R.id.iv_leftOfRight, "field 'ivLeftOfRight'", ImageView.class);
    target.flLeftOfRight = Utils.findRequiredViewAsType(source, R.id.fl_leftOfRight, "field 'flLeftOfRight'", FrameLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    // Declared as a plain View in the activity, so the lookup needs no cast.
    target.viewTitleBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'viewTitleBottomLine'");
    target.pb_detail = Utils.findRequiredViewAsType(source, R.id.pb_detail, "field 'pb_detail'", TextView.class);
    target.image11 = Utils.findRequiredViewAsType(source, R.id.image11, "field 'image11'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layouPg = Utils.findRequiredViewAsType(source, R.id.layou_pg, "field 'layouPg'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.image22 = Utils.findRequiredViewAsType(source, R.id.image22, "field 'image22'", ImageView.class);
    target.layouPj = Utils.findRequiredViewAsType(source, R.id.layou_pj, "field 'layouPj'", LinearLayout.class);
    target.recyBp = Utils.findRequiredViewAsType(source, R.id.recy_bp, "field 'recyBp'", RecyclerView.class);
    target.lin_bp_photo = Utils.findRequiredViewAsType(source, R.id.lin_bp_photo, "field 'lin_bp_photo'", LinearLayout.class);
    target.lin_wx_ask = Utils.findRequiredViewAsType(source, R.id.lin_wx_ask, "field 'lin_wx_ask'", LinearLayout.class);
    target.lin_pg = Utils.findRequiredViewAsType(source, R.id.lin_pg, "field 'lin_pg'", LinearLayout.class);
    target.listPg = Utils.findRequiredViewAsType(source, R.id.list_pg, "field 'listPg'", RecyclerView.class);
    target.listPj = Utils.findRequiredViewAsType(source, R.id.list_pj, "field 'listPj'", RecyclerView.class);
    target.price_all_pg = Utils.findRequiredViewAsType(source, R.id.price_all_pg, "field 'price_all_pg'", TextView.class);
    target.price_all_pj = Utils.findRequiredViewAsType(source, R.id.price_all_pj, "field 'price_all_pj'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    As_MyReservation_Items target = this.target;
    // A second unbind on the same instance throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call on this instance hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderRight = null;
    target.ivRight = null;
    target.flRight = null;
    target.tvLeftOfRight = null;
    target.ivLeftOfRight = null;
    target.flLeftOfRight = null;
    target.tvHeaderTitle = null;
    target.ivHeader = null;
    target.rlHeader = null;
    target.viewTitleBottomLine = null;
    target.pb_detail = null;
    target.image11 = null;
    target.layout1 = null;
    target.layouPg = null;
    target.layout2 = null;
    target.image22 = null;
    target.layouPj = null;
    target.recyBp = null;
    target.lin_bp_photo = null;
    target.lin_wx_ask = null;
    target.lin_pg = null;
    target.listPg = null;
    target.listPj = null;
    target.price_all_pg = null;
    target.price_all_pj = null;
    target.loadingView = null;

    // Listeners are removed through the saved views, because target.ivBack and target.ivRight are
    // already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
