/*
 * Connects an As_Bill_Detail screen to its layout: the constructor looks up each view by resource
 * id in the given root view, checks its type and stores it in the matching field of the target. It
 * also hooks three views (the back icon, the right icon and the bd_playok_bt button) to the
 * target's onClick through debounced listeners. References to those three views are held here so
 * that unbind can detach their listeners after nulling every target field; unbind must run after
 * the constructor and at most once.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

/**
 * Implements Butter Knife's Unbinder, whose unbind releases everything the constructor set on the
 * target.
 */
public class As_Bill_Detail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as a second call.
   */
  private As_Bill_Detail target;

  /**
   * Kept apart from target.ivBack because unbind nulls the target fields first and still needs
   * this view to remove its listener; the same holds for the two fields below.
   */
  private View viewIvBack;

  private View viewIvRight;

  private View viewBdPlayokBt;

  @UiThread
  public As_Bill_Detail_ViewBinding(As_Bill_Detail target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_Bill_Detail_ViewBinding(final As_Bill_Detail target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws IllegalStateException using this description,
    // so a layout without iv_back fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws if the layout uses another type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The anonymous listener captures target and passes on the clicked view, so target.onClick
    // tells the three sources apart by view id; debouncing makes a quick double tap produce one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check of the two calls above in one
    // step, for views that need no listener.
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_headerRight, "field 'tvHeaderRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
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
    // Typed as a plain View, so no cast is checked.
    target.viewTitleBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'viewTitleBottomLine'");
    target.bdCarPhotoIv = Utils.findRequiredViewAsType(source, R.id.bd_car_photo_iv, "field 'bdCarPhotoIv'", ImageView.class);
    target.bdCarModelTv = Utils.findRequiredViewAsType(source, R.id.bd_car_model_tv, "field 'bdCarModelTv'", TextView.class);
    target.bdCarPlateTv = Utils.findRequiredViewAsType(source, R.id.bd_car_plate_tv, "field 'bdCarPlateTv'", TextView.class);
    target.bdCarMileageTv = Utils.findRequiredViewAsType(source, R.id.bd_car_mileage_tv, "field 'bdCarMileageTv'", TextView.class);
    target.bdCarAgeTv = Utils.findRequiredViewAsType(source, R.id.bd_car_age_tv, "field 'bdCarAgeTv'", TextView.class);
    target.bdItemCostTv = Utils.findRequiredViewAsType(source, R.id.bd_item_cost_tv, "field 'bdItemCostTv'", TextView.class);
    target.bdItemIv = Utils.findRequiredViewAsType(source, R.id.bd_item_iv, "field 'bdItemIv'", ImageView.class);
    target.bdItemListRv = Utils.findRequiredViewAsType(source, R.id.bd_item_list_rv, "field 'bdItemListRv'", RecyclerView.class);
    target.bdPartCostTv = Utils.findRequiredViewAsType(source, R.id.bd_part_cost_tv, "field 'bdPartCostTv'", TextView.class);
    target.image22 = Utils.findRequiredViewAsType(source, R.id.image22, "field 'image22'", ImageView.class);
    target.bdPartListRv = Utils.findRequiredViewAsType(source, R.id.bd_part_list_rv, "field 'bdPartListRv'", RecyclerView.class);
    target.bdCostTv = Utils.findRequiredViewAsType(source, R.id.bd_cost_tv, "field 'bdCostTv'", TextView.class);
    target.bdBxjeTv = Utils.findRequiredViewAsType(source, R.id.bd_bxje_tv, "field 'bdBxjeTv'", TextView.class);
    target.bdOthercostTv = Utils.findRequiredViewAsType(source, R.id.bd_othercost_tv, "field 'bdOthercostTv'", TextView.class);
    target.bdSettlementTv = Utils.findRequiredViewAsType(source, R.id.bd_settlement_tv, "field 'bdSettlementTv'", TextView.class);
    target.bdFujianIv = Utils.findRequiredViewAsType(source, R.id.bd_fujian_iv, "field 'bdFujianIv'", ImageView.class);
    target.bdFujiaListRv = Utils.findRequiredViewAsType(source, R.id.bd_fujia_list_rv, "field 'bdFujiaListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bd_playok_bt, "field 'bdPlayokBt' and method 'onClick'");
    // Must be the project's AnimatedTextView, not a plain TextView.
    target.bdPlayokBt = Utils.castView(view, R.id.bd_playok_bt, "field 'bdPlayokBt'", AnimatedTextView.class);
    viewBdPlayokBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bdItemll = Utils.findRequiredViewAsType(source, R.id.bd_item_ll, "field 'bdItemll'", LinearLayout.class);
    target.bdPartll = Utils.findRequiredViewAsType(source, R.id.bd_part_ll, "field 'bdPartll'", LinearLayout.class);
    target.bdFujianll = Utils.findRequiredViewAsType(source, R.id.bd_fujian_ll, "field 'bdFujianll'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.bdOwnPayTotalTv = Utils.findRequiredViewAsType(source, R.id.bd_ownPayTotal_tv, "field 'bdOwnPayTotalTv'", TextView.class);
    target.bd_item_title_rl = Utils.findRequiredViewAsType(source, R.id.bd_item_title_rl, "field 'bd_item_title_rl'", RelativeLayout.class);
    target.bd_part_title_rl = Utils.findRequiredViewAsType(source, R.id.bd_part_title_rl, "field 'bd_part_title_rl'", RelativeLayout.class);
    target.bd_fujian_title_rl = Utils.findRequiredViewAsType(source, R.id.bd_fujian_title_rl, "field 'bd_fujian_title_rl'", RelativeLayout.class);
    // Bound as a LinearLayout only; unlike bd_playok_bt it gets no listener here.
    target.bd_playno_bt = Utils.findRequiredViewAsType(source, R.id.bd_playno_bt, "field 'bd_playno_bt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared at once; a second unbind then sees null and
    // throws instead of touching views that are already cleared.
    As_Bill_Detail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the target no longer holds the view tree
    // after unbinding.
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
    target.bdCarPhotoIv = null;
    target.bdCarModelTv = null;
    target.bdCarPlateTv = null;
    target.bdCarMileageTv = null;
    target.bdCarAgeTv = null;
    target.bdItemCostTv = null;
    target.bdItemIv = null;
    target.bdItemListRv = null;
    target.bdPartCostTv = null;
    target.image22 = null;
    target.bdPartListRv = null;
    target.bdCostTv = null;
    target.bdBxjeTv = null;
    target.bdOthercostTv = null;
    target.bdSettlementTv = null;
    target.bdFujianIv = null;
    target.bdFujiaListRv = null;
    target.bdPlayokBt = null;
    target.bdItemll = null;
    target.bdPartll = null;
    target.bdFujianll = null;
    target.scrollView = null;
    target.bdOwnPayTotalTv = null;
    target.bd_item_title_rl = null;
    target.bd_part_title_rl = null;
    target.bd_fujian_title_rl = null;
    target.bd_playno_bt = null;

    // Removing the listeners drops the reference each one holds to target, and nulling the saved
    // views leaves this object holding nothing.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBdPlayokBt.setOnClickListener(null);
    viewBdPlayokBt = null;
  }
}
