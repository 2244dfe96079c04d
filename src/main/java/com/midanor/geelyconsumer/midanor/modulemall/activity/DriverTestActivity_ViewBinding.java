/*
 * Binds DriverTestActivity's form: it looks up twelve views into the activity's fields and
 * registers debounced click listeners on eight views, all forwarding to the activity's one
 * onClick(View). The fields include the title, three SofiaProEditText inputs, the address and
 * shop-name texts, a ScrollView and a CheckBox. Four views are both a field and a click target,
 * and the other four clickable ones are kept only in this binding. unbind() reverses both steps
 * once: it nulls the twelve fields, then removes and drops the eight listeners.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class DriverTestActivity_ViewBinding implements Unbinder {
  private DriverTestActivity target;

  /**
   * One reference per clickable view, kept so unbind() can reach each listener, even for views the
   * activity has no field for.
   */
  private View viewIvShopCart;

  private View viewTvGetCode;

  private View viewIvLeft;

  private View viewBtnAnimRegister;

  private View viewIvRight;

  private View viewTvConditions;

  private View viewLlSelectCity;

  private View viewLlSelectShop;

  @UiThread
  public DriverTestActivity_ViewBinding(DriverTestActivity target) {
    // Uses the window's decor view as root, so the layout must be set before this runs, or the
    // required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverTestActivity_ViewBinding(final DriverTestActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // Lookup and cast are split: findRequiredView fetches the view once and castView types it for
    // the ivService field, throwing if it is not an ImageView. The same untyped instance is kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "field 'ivService' and method 'onClick'");
    target.ivService = Utils.castView(view, R.id.iv_shop_cart, "field 'ivService'", ImageView.class);
    viewIvShopCart = view;
    // Every click in this layout lands in onClick(View), so the activity must branch on the id of
    // v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", SofiaProEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", SofiaProEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", SofiaProEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", MicrosoftYaHeiUIBoldTextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", SofiaProTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btNext is an AnimatedTextView bound to btn_anim_register; the description strings name the
    // field, so a missing view or wrong type is reported against btNext.
    view = Utils.findRequiredView(source, R.id.btn_anim_register, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.btn_anim_register, "field 'btNext'", AnimatedTextView.class);
    viewBtnAnimRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scData = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'scData'", ScrollView.class);
    // The tvConditions field is a CheckBox at tv_show_conditions, a different id from the
    // tv_conditions view whose click is bound below; they are separate views.
    target.tvConditions = Utils.findRequiredViewAsType(source, R.id.tv_show_conditions, "field 'tvConditions'", CheckBox.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", SofiaProTextView.class);
    // From here on the bindings are click-only: the activity holds no field for these four views.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conditions, "method 'onClick'");
    viewTvConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_city, "method 'onClick'");
    viewLlSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "method 'onClick'");
    viewLlSelectShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverTestActivity target = this.target;
    // A null target means unbind() already ran, so a repeat call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the view references below still point at the same views, so the
    // listeners can be removed after the activity's fields are cleared.
    target.tvTitle = null;
    target.ivService = null;
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvAddress = null;
    target.ivLeft = null;
    target.btNext = null;
    target.scData = null;
    target.tvConditions = null;
    target.tvShopName = null;

    // The anonymous listeners captured target directly, not this.target, so leaving them set would
    // keep the activity referenced from these views.
    viewIvShopCart.setOnClickListener(null);
    viewIvShopCart = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnAnimRegister.setOnClickListener(null);
    viewBtnAnimRegister = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvConditions.setOnClickListener(null);
    viewTvConditions = null;
    viewLlSelectCity.setOnClickListener(null);
    viewLlSelectCity = null;
    viewLlSelectShop.setOnClickListener(null);
    viewLlSelectShop = null;
  }
}
