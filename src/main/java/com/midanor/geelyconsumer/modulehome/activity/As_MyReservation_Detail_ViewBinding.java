/*
 * Wires the views of an As_MyReservation_Detail screen to that activity's fields and click
 * handler, and later undoes the wiring. The constructor looks up each view by id under a root
 * view, casts it where a typed field is needed, and stores it on the target. Eleven clickable
 * views get a debouncing listener that forwards to target.onClick, and the binding keeps its own
 * reference to each of those views. unbind reverses this: it clears the target's fields, detaches
 * every listener it installed, and drops its references. It is meant to be built once on the UI
 * thread after the target's layout is in place, and unbound at most once.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Holds the state needed to undo a single binding: the target activity and the clickable views
 * whose listeners must be removed later.
 */
public class As_MyReservation_Detail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released, which is what the guard in unbind checks.
   */
  private As_MyReservation_Detail target;

  /**
   * These fields are kept only so that unbind can remove the click listeners. The target also
   * holds most of these views, but unbind clears those fields first, and yxd_img has no target
   * field at all.
   */
  private View ivBackView;
  private View ivRightView;
  private View layoutStoreView;
  private View advisorPhoneView;
  private View linByMenuView;
  private View cancelView;
  private View navigationView;
  private View lookView;
  private View carLocationView;
  private View frChatView;
  private View yxdImgView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found. The target's layout must already be set, or the lookups fail.
   */
  @UiThread
  public As_MyReservation_Detail_ViewBinding(As_MyReservation_Detail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, because it changes views and attaches listeners. Any id that is
   * missing, or a view of the wrong type, throws an IllegalStateException naming the field, so the
   * layout and the activity fields have to stay in step.
   */
  @UiThread
  public As_MyReservation_Detail_ViewBinding(final As_MyReservation_Detail target, View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener. It is
    // assigned before each lookup, so no listener is attached to the wrong view.
    View view;
    // The description string names both the field and the method. It appears only in the exception
    // message when the id cannot be found under source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that comes in while an earlier bound click is
    // still pending a reset on the main thread, so rapid repeated taps reach target.onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no reference to them
    // is kept for unbind.
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_headerRight, "field 'tvHeaderRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tvLeftOfRight = Utils.findRequiredViewAsType(source, R.id.tv_leftOfRight, "field 'tvLeftOfRight'", TextView.class);
    target.ivLeftOfRight = Utils.findRequiredViewAsType(source, R.id.iv_leftOfRight, "field 'ivLeftOfRight'", ImageView.class);
    target.flLeftOfRight = Utils.findRequiredViewAsType(source, R.id.fl_leftOfRight, "field 'flLeftOfRight'", FrameLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    // This field is typed as a plain View, so the lookup is done without a cast.
    target.viewTitleBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'viewTitleBottomLine'");
    target.advisorName = Utils.findRequiredViewAsType(source, R.id.advisor_name, "field 'advisorName'", TextView.class);
    target.advisorTele = Utils.findRequiredViewAsType(source, R.id.advisor_tele, "field 'advisorTele'", TextView.class);
    target.yxdId = Utils.findRequiredViewAsType(source, R.id.yxd_id, "field 'yxdId'", TextView.class);
    target.yxdCar = Utils.findRequiredViewAsType(source, R.id.yxd_car, "field 'yxdCar'", TextView.class);
    target.yxdProject = Utils.findRequiredViewAsType(source, R.id.yxd_project, "field 'yxdProject'", TextView.class);
    target.yxdTime = Utils.findRequiredViewAsType(source, R.id.yxd_time, "field 'yxdTime'", TextView.class);
    target.yxdTimeDetail = Utils.findRequiredViewAsType(source, R.id.yxd_time_detail, "field 'yxdTimeDetail'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.yxdStore = Utils.findRequiredViewAsType(source, R.id.yxd_store, "field 'yxdStore'", TextView.class);
    target.imageStore = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'imageStore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_store, "field 'layoutStore' and method 'onClick'");
    target.layoutStore = Utils.castView(view, R.id.layout_store, "field 'layoutStore'", LinearLayout.class);
    layoutStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.yxdStoreAddress = Utils.findRequiredViewAsType(source, R.id.yxd_store_address, "field 'yxdStoreAddress'", TextView.class);
    target.yxdPhone = Utils.findRequiredViewAsType(source, R.id.yxd_phone, "field 'yxdPhone'", TextView.class);
    target.layoutStoreDetail = Utils.findRequiredViewAsType(source, R.id.layout_store_detail, "field 'layoutStoreDetail'", LinearLayout.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advisor_phone, "field 'advisorPhone' and method 'onClick'");
    target.advisorPhone = Utils.castView(view, R.id.advisor_phone, "field 'advisorPhone'", ImageView.class);
    advisorPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // lin_by_menu is both stored and clickable, while lin_qt_menu below is only stored. The target
    // must therefore decide what a click on lin_by_menu means in onClick.
    view = Utils.findRequiredView(source, R.id.lin_by_menu, "field 'lin_by_menu' and method 'onClick'");
    target.lin_by_menu = Utils.castView(view, R.id.lin_by_menu, "field 'lin_by_menu'", LinearLayout.class);
    linByMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lin_qt_menu = Utils.findRequiredViewAsType(source, R.id.lin_qt_menu, "field 'lin_qt_menu'", LinearLayout.class);
    target.yxd_orderType = Utils.findRequiredViewAsType(source, R.id.yxd_orderType, "field 'yxd_orderType'", TextView.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.yxdGetCar = Utils.findRequiredViewAsType(source, R.id.yxd_getCar, "field 'yxdGetCar'", TextView.class);
    target.tvGetCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_getCar_address, "field 'tvGetCarAddress'", TextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_getCar_time, "field 'tvGetCarTime'", TextView.class);
    target.linGetCar = Utils.findRequiredViewAsType(source, R.id.lin_getCar, "field 'linGetCar'", LinearLayout.class);
    target.yxdReturnCar = Utils.findRequiredViewAsType(source, R.id.yxd_returnCar, "field 'yxdReturnCar'", TextView.class);
    target.tvReturnCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_returnCar_address, "field 'tvReturnCarAddress'", TextView.class);
    target.tvReturnCarTime = Utils.findRequiredViewAsType(source, R.id.tv_returnCar_time, "field 'tvReturnCarTime'", TextView.class);
    target.linReturnCar = Utils.findRequiredViewAsType(source, R.id.lin_returnCar, "field 'linReturnCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClick'");
    target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", TextView.class);
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onClick'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", TextView.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_location, "field 'car_location' and method 'onClick'");
    target.car_location = Utils.castView(view, R.id.car_location, "field 'car_location'", TextView.class);
    carLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The loading overlay is bound like any other view. The target is responsible for toggling its
    // visibility.
    target.rll_loading = Utils.findRequiredViewAsType(source, R.id.rll_loading, "field 'rll_loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fr_chat, "field 'frChat' and method 'onClick'");
    target.frChat = Utils.castView(view, R.id.fr_chat, "field 'frChat'", FrameLayout.class);
    frChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // yxd_img is bound only for its click. The target has no field for it, so unbind clears its
    // listener but nulls no field on the target.
    view = Utils.findRequiredView(source, R.id.yxd_img, "method 'onClick'");
    yxdImgView = view;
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
    As_MyReservation_Detail target = this.target;
    // A second call throws instead of doing nothing. Callers must make sure unbind runs once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so that a repeated call hits the guard above even if
    // a later step throws.
    this.target = null;

    // Nulling each field drops the activity's references to its views, and each of these fields
    // was assigned by the constructor. Code in the target that runs after unbind and reads these
    // fields will see null.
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
    target.advisorName = null;
    target.advisorTele = null;
    target.yxdId = null;
    target.yxdCar = null;
    target.yxdProject = null;
    target.yxdTime = null;
    target.yxdTimeDetail = null;
    target.tvStore = null;
    target.yxdStore = null;
    target.imageStore = null;
    target.layoutStore = null;
    target.yxdStoreAddress = null;
    target.yxdPhone = null;
    target.layoutStoreDetail = null;
    target.tvMemo = null;
    target.memo = null;
    target.advisorPhone = null;
    target.lin_by_menu = null;
    target.lin_qt_menu = null;
    target.yxd_orderType = null;
    target.lin_bottom = null;
    target.yxdGetCar = null;
    target.tvGetCarAddress = null;
    target.tvGetCarTime = null;
    target.linGetCar = null;
    target.yxdReturnCar = null;
    target.tvReturnCarAddress = null;
    target.tvReturnCarTime = null;
    target.linReturnCar = null;
    target.cancel = null;
    target.navigation = null;
    target.look = null;
    target.car_location = null;
    target.rll_loading = null;
    target.frChat = null;

    // Each listener is removed and its reference then dropped. This undoes all eleven
    // setOnClickListener calls made by the constructor, so taps after unbind no longer call
    // target.onClick.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    layoutStoreView.setOnClickListener(null);
    layoutStoreView = null;
    advisorPhoneView.setOnClickListener(null);
    advisorPhoneView = null;
    linByMenuView.setOnClickListener(null);
    linByMenuView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    carLocationView.setOnClickListener(null);
    carLocationView = null;
    frChatView.setOnClickListener(null);
    frChatView = null;
    yxdImgView.setOnClickListener(null);
    yxdImgView = null;
  }
}
