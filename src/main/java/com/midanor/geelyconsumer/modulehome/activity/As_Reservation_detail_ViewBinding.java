/*
 * Connects As_Reservation_detail's view fields and click handler to its layout, and undoes that
 * connection on unbind. The constructor finds each id under a root view, checks and casts it to
 * the field's type, and writes it straight into the activity's package-private fields. Seven
 * clickable views also receive a listener that forwards to the activity's single onClick switch,
 * and each is kept in a field of its own. unbind clears the activity's references and those
 * listeners, and may run only once per instance.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

public class As_Reservation_detail_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is the marker for
   * an instance that is already unbound.
   */
  private As_Reservation_detail target;

  /**
   * These references exist only so that unbind can detach the click listeners it attached; none of
   * them is read anywhere else.
   */
  private View layoutStoreView;
  private View yxdMapView;
  private View yxdPhoneView;
  private View advisorPhoneView;
  private View linMView;
  private View detailView;
  private View goFirstView;

  @UiThread
  public As_Reservation_detail_ViewBinding(As_Reservation_detail target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_Reservation_detail_ViewBinding(final As_Reservation_detail target, View source) {
    this.target = target;

    // Reused for each clickable id, so each of them is found once and then both cast into a field
    // and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, whose message includes the description
    // string, when the id is missing or the view has another type. A renamed id or a changed
    // widget therefore fails here at bind time, not later as a null field.
    target.imageTime = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'imageTime'", ImageView.class);
    target.tvWxtime = Utils.findRequiredViewAsType(source, R.id.tv_wxtime, "field 'tvWxtime'", TextView.class);
    target.yxdId = Utils.findRequiredViewAsType(source, R.id.yxd_id, "field 'yxdId'", TextView.class);
    target.yxdCar = Utils.findRequiredViewAsType(source, R.id.yxd_car, "field 'yxdCar'", TextView.class);
    target.yxdTime = Utils.findRequiredViewAsType(source, R.id.yxd_time, "field 'yxdTime'", TextView.class);
    target.yxdTimeDetail = Utils.findRequiredViewAsType(source, R.id.yxd_time_detail, "field 'yxdTimeDetail'", TextView.class);
    target.yxdStore = Utils.findRequiredViewAsType(source, R.id.yxd_store, "field 'yxdStore'", TextView.class);
    target.imageStore = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'imageStore'", ImageView.class);
    // The lookup and the cast are separate steps, so the same View object is stored both in the
    // activity field and in layoutStoreView for later cleanup.
    view = Utils.findRequiredView(source, R.id.layout_store, "field 'layoutStore' and method 'onClick'");
    target.layoutStore = Utils.castView(view, R.id.layout_store, "field 'layoutStore'", RelativeLayout.class);
    layoutStoreView = view;
    // ButterKnife's debouncing listener shares one enabled flag across its instances and
    // re-enables it with a post to the main thread. A second tap on any bound view before that
    // post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view itself is passed on, because the activity's onClick tells the buttons
        // apart only by getId.
        target.onClick(clickedView);
      }
    });
    target.yxdStoreAddress = Utils.findRequiredViewAsType(source, R.id.yxd_store_address, "field 'yxdStoreAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yxd_map, "field 'yxdMap' and method 'onClick'");
    target.yxdMap = Utils.castView(view, R.id.yxd_map, "field 'yxdMap'", ImageView.class);
    yxdMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutstoredetail = Utils.findRequiredViewAsType(source, R.id.layout_store_detail, "field 'layoutstoredetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yxd_phone, "field 'yxdPhone' and method 'onClick'");
    target.yxdPhone = Utils.castView(view, R.id.yxd_phone, "field 'yxdPhone'", TextView.class);
    yxdPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingView'", LoadingView.class);
    target.timeBf = Utils.findRequiredViewAsType(source, R.id.time_bf, "field 'timeBf'", TextView.class);
    target.addressBf = Utils.findRequiredViewAsType(source, R.id.address_bf, "field 'addressBf'", TextView.class);
    target.layoutBf = Utils.findRequiredViewAsType(source, R.id.layout_bf, "field 'layoutBf'", LinearLayout.class);
    target.timeAf = Utils.findRequiredViewAsType(source, R.id.time_af, "field 'timeAf'", TextView.class);
    target.addressAf = Utils.findRequiredViewAsType(source, R.id.address_af, "field 'addressAf'", TextView.class);
    target.layoutAf = Utils.findRequiredViewAsType(source, R.id.layout_af, "field 'layoutAf'", LinearLayout.class);
    target.advisorName = Utils.findRequiredViewAsType(source, R.id.advisor_name, "field 'advisorName'", TextView.class);
    // The advisor phone icon forwards here, and the activity opens a call dialog with the owner's
    // mobile number.
    view = Utils.findRequiredView(source, R.id.advisor_phone, "field 'advisorPhone' and method 'onClick'");
    target.advisorPhone = Utils.castView(view, R.id.advisor_phone, "field 'advisorPhone'", ImageView.class);
    advisorPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemName'", TextView.class);
    // lin_m gets a listener like the others, although the field holds a LinearLayout rather than a
    // button.
    view = Utils.findRequiredView(source, R.id.lin_m, "field 'linM' and method 'onClick'");
    target.linM = Utils.castView(view, R.id.lin_m, "field 'linM'", LinearLayout.class);
    linMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.yxdRMemo = Utils.findRequiredViewAsType(source, R.id.yxd_r_memo, "field 'yxdRMemo'", TextView.class);
    target.linR = Utils.findRequiredViewAsType(source, R.id.lin_r, "field 'linR'", LinearLayout.class);
    target.recyclerviewBp = Utils.findRequiredViewAsType(source, R.id.recyclerview_bp, "field 'recyclerviewBp'", RecyclerView.class);
    target.linBP = Utils.findRequiredViewAsType(source, R.id.lin_bp, "field 'linBP'", LinearLayout.class);
    target.yxdTimeDay = Utils.findRequiredViewAsType(source, R.id.yxd_time_day, "field 'yxdTimeDay'", TextView.class);
    target.layoutBf1 = Utils.findRequiredViewAsType(source, R.id.layout_bf_1, "field 'layoutBf1'", LinearLayout.class);
    target.layoutAf1 = Utils.findRequiredViewAsType(source, R.id.layout_af_1, "field 'layoutAf1'", LinearLayout.class);
    // The id "detail" is bound to the field btNext. The activity's switch uses the id, not the
    // field name.
    view = Utils.findRequiredView(source, R.id.detail, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.detail, "field 'btNext'", AnimatedTextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last of the seven clickable bindings; goFirstView is cleared last in unbind.
    view = Utils.findRequiredView(source, R.id.gofirst, "field 'goFirst' and method 'onClick'");
    target.goFirst = Utils.castView(view, R.id.gofirst, "field 'goFirst'", AnimatedTextView.class);
    goFirstView = view;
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
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    As_Reservation_detail target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field in the activity is null, so setView or onClick would
    // throw NullPointerException if called afterwards.
    target.imageTime = null;
    target.tvWxtime = null;
    target.yxdId = null;
    target.yxdCar = null;
    target.yxdTime = null;
    target.yxdTimeDetail = null;
    target.yxdStore = null;
    target.imageStore = null;
    target.layoutStore = null;
    target.yxdStoreAddress = null;
    target.yxdMap = null;
    target.layoutstoredetail = null;
    target.yxdPhone = null;
    target.tvMemo = null;
    target.loadingView = null;
    target.timeBf = null;
    target.addressBf = null;
    target.layoutBf = null;
    target.timeAf = null;
    target.addressAf = null;
    target.layoutAf = null;
    target.advisorName = null;
    target.advisorPhone = null;
    target.tvStore = null;
    target.textView5 = null;
    target.itemName = null;
    target.linM = null;
    target.yxdRMemo = null;
    target.linR = null;
    target.recyclerviewBp = null;
    target.linBP = null;
    target.yxdTimeDay = null;
    target.layoutBf1 = null;
    target.layoutAf1 = null;
    target.btNext = null;
    target.goFirst = null;

    // Detaching each listener removes the views' references to the anonymous listeners, and
    // through them to the activity held as target.
    layoutStoreView.setOnClickListener(null);
    layoutStoreView = null;
    yxdMapView.setOnClickListener(null);
    yxdMapView = null;
    yxdPhoneView.setOnClickListener(null);
    yxdPhoneView = null;
    advisorPhoneView.setOnClickListener(null);
    advisorPhoneView = null;
    linMView.setOnClickListener(null);
    linMView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    goFirstView.setOnClickListener(null);
    goFirstView = null;
  }
}
