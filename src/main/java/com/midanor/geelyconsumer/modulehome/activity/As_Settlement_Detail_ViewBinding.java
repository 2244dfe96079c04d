/*
 * Binds the views of an As_Settlement_Detail screen to its fields by resource id and routes clicks
 * on five of them to the screen's single onClick method. The constructor looks up every view,
 * stores it on the target, and keeps its own references to the clickable views. unbind reverses
 * this by clearing the target's fields and detaching the listeners, and it may run only once per
 * binding instance.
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

/**
 * Holds the bound target and the clickable views between construction and unbind; this object's
 * state is the only record of which listeners must later be removed.
 */
public class As_Settlement_Detail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private As_Settlement_Detail target;

  /**
   * These five view references exist only so unbind can remove the listeners; iv_right has no
   * field on the target, so viewIvRight is the only handle to it.
   */
  private View viewIvBack;

  private View viewSmCallphoneIv;

  private View viewSmItemLl;

  private View viewSmServicedearlRl;

  private View viewIvRight;

  /**
   * Searches the activity's whole window, so the activity's content view must already be set
   * before this runs or the required lookups fail.
   */
  @UiThread
  public As_Settlement_Detail_ViewBinding(As_Settlement_Detail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_Settlement_Detail_ViewBinding(final As_Settlement_Detail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout; the
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Butter Knife's debouncing listener ignores a click that arrives before its posted re-enable
    // runs on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same target method, so the target must tell the views
        // apart by id.
        target.onClick(v);
      }
    });
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.smServicenameTv = Utils.findRequiredViewAsType(source, R.id.sm_servicename_tv, "field 'smServicenameTv'", TextView.class);
    target.smServicephoneTv = Utils.findRequiredViewAsType(source, R.id.sm_servicephone_tv, "field 'smServicephoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sm_callphone_iv, "field 'smCallphoneIv' and method 'onClick'");
    target.smCallphoneIv = Utils.castView(view, R.id.sm_callphone_iv, "field 'smCallphoneIv'", ImageView.class);
    viewSmCallphoneIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smServicecodeTv = Utils.findRequiredViewAsType(source, R.id.sm_servicecode_tv, "field 'smServicecodeTv'", TextView.class);
    target.smModelTv = Utils.findRequiredViewAsType(source, R.id.sm_model_tv, "field 'smModelTv'", TextView.class);
    target.smPlateTv = Utils.findRequiredViewAsType(source, R.id.sm_plate_tv, "field 'smPlateTv'", TextView.class);
    target.smProjectTv = Utils.findRequiredViewAsType(source, R.id.sm_project_tv, "field 'smProjectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sm_item_ll, "field 'smItemLl' and method 'onClick'");
    target.smItemLl = Utils.castView(view, R.id.sm_item_ll, "field 'smItemLl'", LinearLayout.class);
    viewSmItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smCoseTv = Utils.findRequiredViewAsType(source, R.id.sm_cose_tv, "field 'smCoseTv'", TextView.class);
    target.smServicetimeTv = Utils.findRequiredViewAsType(source, R.id.sm_servicetime_tv, "field 'smServicetimeTv'", TextView.class);
    target.smGetaddressTv = Utils.findRequiredViewAsType(source, R.id.sm_getaddress_tv, "field 'smGetaddressTv'", TextView.class);
    target.smGetaddressLl = Utils.findRequiredViewAsType(source, R.id.sm_getaddress_ll, "field 'smGetaddressLl'", LinearLayout.class);
    target.smReturnaddressTv = Utils.findRequiredViewAsType(source, R.id.sm_returnaddress_tv, "field 'smReturnaddressTv'", TextView.class);
    target.smReturnaddressLl = Utils.findRequiredViewAsType(source, R.id.sm_returnaddress_ll, "field 'smReturnaddressLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sm_servicedearl_rl, "field 'smServicedearlRl' and method 'onClick'");
    target.smServicedearlRl = Utils.castView(view, R.id.sm_servicedearl_rl, "field 'smServicedearlRl'", RelativeLayout.class);
    viewSmServicedearlRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smServicedearlIv = Utils.findRequiredViewAsType(source, R.id.sm_servicedearl_iv, "field 'smServicedearlIv'", ImageView.class);
    target.smServicedearlnameTv = Utils.findRequiredViewAsType(source, R.id.sm_servicedearlname_tv, "field 'smServicedearlnameTv'", TextView.class);
    target.smServicedearladdressTv = Utils.findRequiredViewAsType(source, R.id.sm_servicedearladdress_tv, "field 'smServicedearladdressTv'", TextView.class);
    target.smServicedearltelTv = Utils.findRequiredViewAsType(source, R.id.sm_servicedearltel_tv, "field 'smServicedearltelTv'", TextView.class);
    target.smServicedearlDetailLl = Utils.findRequiredViewAsType(source, R.id.sm_servicedearl_detail_ll, "field 'smServicedearlDetailLl'", LinearLayout.class);
    target.smFjIv = Utils.findRequiredViewAsType(source, R.id.sm_fj_iv, "", ImageView.class);
    target.smFjLl = Utils.findRequiredViewAsType(source, R.id.sm_fj_ll, "", LinearLayout.class);
    target.smFjListRv = Utils.findRequiredViewAsType(source, R.id.sm_fj_list_rv, "field 'smFjListRv'", RecyclerView.class);
    target.smFjListLl = Utils.findRequiredViewAsType(source, R.id.sm_fj_list_ll, "field 'smFjListLl'", LinearLayout.class);
    target.smAddressLl = Utils.findRequiredViewAsType(source, R.id.sm_address_ll, "field 'smAddressLl'", LinearLayout.class);
    target.smAddressvLl = Utils.findRequiredViewAsType(source, R.id.sm_addressv_ll, "field 'smAddressvLl'", LinearLayout.class);
    // Bound for its click only; nothing is written to the target for this id.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run before the target is discarded; after it, the target's view fields are null, so code
   * reading them then must expect null.
   */
  @Override
  @CallSuper
  public void unbind() {
    As_Settlement_Detail target = this.target;
    // A second unbind fails loudly here instead of throwing a NullPointerException on the listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the target even though
    // the clean-up continues through the local copy.
    this.target = null;

    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderTitle = null;
    target.smServicenameTv = null;
    target.smServicephoneTv = null;
    target.smCallphoneIv = null;
    target.smServicecodeTv = null;
    target.smModelTv = null;
    target.smPlateTv = null;
    target.smProjectTv = null;
    target.smItemLl = null;
    target.smCoseTv = null;
    target.smServicetimeTv = null;
    target.smGetaddressTv = null;
    target.smGetaddressLl = null;
    target.smReturnaddressTv = null;
    target.smReturnaddressLl = null;
    target.smServicedearlRl = null;
    target.smServicedearlIv = null;
    target.smServicedearlnameTv = null;
    target.smServicedearladdressTv = null;
    target.smServicedearltelTv = null;
    target.smServicedearlDetailLl = null;
    target.smFjIv = null;
    target.smFjLl = null;
    target.smFjListRv = null;
    target.smFjListLl = null;
    target.smAddressLl = null;
    target.smAddressvLl = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSmCallphoneIv.setOnClickListener(null);
    viewSmCallphoneIv = null;
    viewSmItemLl.setOnClickListener(null);
    viewSmItemLl = null;
    viewSmServicedearlRl.setOnClickListener(null);
    viewSmServicedearlRl = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
