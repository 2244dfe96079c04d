/*
 * Connects As_RepairActivity's annotated fields to views looked up by id in a source view and
 * routes clicks on six views to its single onClick. Each lookup is a required one, so a missing id
 * or wrong view type throws with a message naming the field. The views that get click listeners
 * are kept in their own fields so that unbind can detach those listeners. unbind also nulls every
 * bound field and can run once only.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

public class As_RepairActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private As_RepairActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewCar;

  private View viewLayout1;

  private View viewIvBack;

  private View viewTvChoice;

  private View viewBtnNext;

  private View viewIvRight;

  @UiThread
  public As_RepairActivity_ViewBinding(As_RepairActivity target) {
    // Uses the window's decor view as the source, so every lookup searches the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_RepairActivity_ViewBinding(final As_RepairActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that message.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.carPhoto = Utils.findRequiredViewAsType(source, R.id.car_photo, "field 'carPhoto'", ImageView.class);
    target.carModel = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'carModel'", TextView.class);
    target.carPlate = Utils.findRequiredViewAsType(source, R.id.car_plate, "field 'carPlate'", TextView.class);
    target.carMileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileage'", TextView.class);
    target.carAge = Utils.findRequiredViewAsType(source, R.id.car_age, "field 'carAge'", TextView.class);
    target.carLastmileage = Utils.findRequiredViewAsType(source, R.id.car_lastmileage, "field 'carLastmileage'", TextView.class);
    target.carLasttime = Utils.findRequiredViewAsType(source, R.id.car_lasttime, "field 'carLasttime'", TextView.class);
    target.carNext = Utils.findRequiredViewAsType(source, R.id.car_next, "field 'carNext'", ImageView.class);
    // The view is found and cast in two steps so the uncast reference can be stored for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onClick'");
    target.car = Utils.castView(view, R.id.car, "field 'car'", LinearLayout.class);
    viewCar = view;
    // DebouncingOnClickListener drops clicks that arrive before its shared enabled flag is reset
    // on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the view itself, so onClick dispatches on view.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", LinearLayout.class);
    viewLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice, "field 'tvChoice' and method 'onClick'");
    target.tvChoice = Utils.castView(view, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    viewTvChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_memo = Utils.findRequiredViewAsType(source, R.id.layout_memo, "field 'layout_memo'", LinearLayout.class);
    target.image11 = Utils.findRequiredViewAsType(source, R.id.image11, "field 'image11'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // iv_right gets only a click binding and no field, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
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
    As_RepairActivity target = this.target;
    // A second unbind call fails here rather than passing null listeners to views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips even if a later step throws.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvHeaderTitle = null;
    target.carPhoto = null;
    target.carModel = null;
    target.carPlate = null;
    target.carMileage = null;
    target.carAge = null;
    target.carLastmileage = null;
    target.carLasttime = null;
    target.carNext = null;
    target.car = null;
    target.layout1 = null;
    target.etMemo = null;
    target.ivBack = null;
    target.tvChoice = null;
    target.layout_memo = null;
    target.image11 = null;
    target.loadingView = null;
    target.btNext = null;
    target.tvNum = null;

    // Each stored view drops its listener, whose anonymous class holds the activity as target.
    viewCar.setOnClickListener(null);
    viewCar = null;
    viewLayout1.setOnClickListener(null);
    viewLayout1 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvChoice.setOnClickListener(null);
    viewTvChoice = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
