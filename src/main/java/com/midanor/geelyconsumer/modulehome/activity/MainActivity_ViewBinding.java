/*
 * Wires the home screen's header, menu entries, service-person row and phone and message icons to
 * MainActivity and sends all their clicks to onClick(View). The constructor looks each view up by
 * id under a root view; five views get both an activity field and a listener, four get only a
 * listener, and three get only a field. Every view with a listener is also kept here, so unbind
 * can detach them all after clearing the activity's fields. unbind runs once; a second call
 * throws.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Every clickable view is held between construction and unbind, including four that the activity
 * has no field for.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The nine views given listeners in the constructor; unbind detaches each one and then drops it.
   */
  private View ivBackView;
  private View mianBaoyangView;
  private View mianWeixiuView;
  private View linPersonView;
  private View imageMessageView;
  private View ivRightView;
  private View mianBanpenView;
  private View imagePhoneView;
  private View imageHelpPhoneView;

  /**
   * Looks views up from the decor view, so setContentView must already have run or the first
   * required lookup throws.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view follows the same order: required lookup, optional cast into an activity
   * field, storage here, then a debouncing listener that forwards the clicked view.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back makes findRequiredView throw, with the description naming both the field
    // and onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Forwarding the clicked view lets the one onClick(View) tell these nine sources apart,
    // typically by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    // Must be a LinearLayout, or castView throws; the whole row is the tap target.
    view = Utils.findRequiredView(source, R.id.mian_baoyang, "field 'mianBaoyang' and method 'onClick'");
    target.mianBaoyang = Utils.castView(view, R.id.mian_baoyang, "field 'mianBaoyang'", LinearLayout.class);
    mianBaoyangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mian_weixiu, "field 'mianWeixiu' and method 'onClick'");
    target.mianWeixiu = Utils.castView(view, R.id.mian_weixiu, "field 'mianWeixiu'", LinearLayout.class);
    mianWeixiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvName and tvPhone come from the tv_servicename and tv_servicephone ids and are
    // display-only, with no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_servicename, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_servicephone, "field 'tvPhone'", TextView.class);
    // The field is named lin_person, while the tracked view is linPersonView; both refer to the
    // same found view.
    view = Utils.findRequiredView(source, R.id.lin_person, "field 'lin_person' and method 'onClick'");
    target.lin_person = Utils.castView(view, R.id.lin_person, "field 'lin_person'", LinearLayout.class);
    linPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_message, "field 'imageMessage' and method 'onClick'");
    target.imageMessage = Utils.castView(view, R.id.image_message, "field 'imageMessage'", ImageView.class);
    imageMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The following four views are bound only for clicks; the tracked fields are their only
    // references and the only way unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mian_banpen, "method 'onClick'");
    mianBanpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // image_phone and image_help_phone are separate click sources, so onClick must tell them apart
    // to handle each.
    view = Utils.findRequiredView(source, R.id.image_phone, "method 'onClick'");
    imagePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_help_phone, "method 'onClick'");
    imageHelpPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws even if a later step fails.
    this.target = null;

    // Nulls only the eight views the activity has fields for; the click-only views are handled
    // through the tracked fields below.
    target.ivBack = null;
    target.tvHeaderTitle = null;
    target.mianBaoyang = null;
    target.mianWeixiu = null;
    target.tvName = null;
    target.tvPhone = null;
    target.lin_person = null;
    target.imageMessage = null;

    // Removing each listener drops the captured target, so no view still points back at the
    // activity; the tracked field is then nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    mianBaoyangView.setOnClickListener(null);
    mianBaoyangView = null;
    mianWeixiuView.setOnClickListener(null);
    mianWeixiuView = null;
    linPersonView.setOnClickListener(null);
    linPersonView = null;
    imageMessageView.setOnClickListener(null);
    imageMessageView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    mianBanpenView.setOnClickListener(null);
    mianBanpenView = null;
    imagePhoneView.setOnClickListener(null);
    imagePhoneView = null;
    imageHelpPhoneView.setOnClickListener(null);
    imageHelpPhoneView = null;
  }
}
