/*
 * Wires the address-choosing reservation activity to its layout. The constructor finds each view
 * by id and stores it in the activity's fields. It also attaches click listeners to five of those
 * views, and each listener forwards to the activity's single onClick. Five private fields keep the
 * clickable views so that unbind can detach their listeners later. Construct this once, after the
 * layout is in place, and call unbind once when the views are done with; a second unbind throws.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class As_Reservation_AddressChoose_ViewBinding implements Unbinder {
  private As_Reservation_AddressChoose target;

  /**
   * The clickable views are held here as well as in the activity's fields, because unbind nulls
   * the activity's fields first and still needs these views afterwards to remove their listeners.
   */
  private View ivBackView;

  private View ivRightView;

  private View layoutAreaView;

  private View layoutStreetView;

  private View saveView;

  @UiThread
  public As_Reservation_AddressChoose_ViewBinding(As_Reservation_AddressChoose target) {
    // The search root is the window's decor view, so this constructor finds views only after the
    // activity's content view has been set. If it is called earlier, the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_Reservation_AddressChoose_ViewBinding(final As_Reservation_AddressChoose target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id, and the quoted description becomes
    // part of that message. A layout without iv_back therefore fails here, before any activity
    // field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener captures target through the final parameter, so it keeps the activity reachable
    // until unbind removes it. Rapid repeated taps are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same onClick, so the activity can tell ivBack,
        // ivRight, layoutArea, layoutStreet and save apart only by the View it receives.
        target.onClick(v);
      }
    });
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_headerRight, "field 'tvHeaderRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tvLeftOfRight = Utils.findRequiredViewAsType(source, R.id.tv_leftOfRight, "field 'tvLeftOfRight'", TextView.class);
    target.ivLeftOfRight = Utils.findRequiredViewAsType(source, R.id.iv_leftOfRight, "field 'ivLeftOfRight'", ImageView.class);
    target.flLeftOfRight = Utils.findRequiredViewAsType(source, R.id.fl_leftOfRight, "field 'flLeftOfRight'", FrameLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.viewTitleBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'viewTitleBottomLine'");
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'layoutArea' and method 'onClick'");
    target.layoutArea = Utils.castView(view, R.id.layout_area, "field 'layoutArea'", LinearLayout.class);
    layoutAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_street, "field 'layoutStreet' and method 'onClick'");
    target.layoutStreet = Utils.castView(view, R.id.layout_street, "field 'layoutStreet'", LinearLayout.class);
    layoutStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAddressmemo = Utils.findRequiredViewAsType(source, R.id.et_addressmemo, "field 'etAddressmemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", AnimatedTextView.class);
    saveView = view;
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
    As_Reservation_AddressChoose target = this.target;
    // A null target means unbind has already run. Failing here stops the listener-removal lines
    // below from dereferencing private fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvArea = null;
    target.layoutArea = null;
    target.tvStreet = null;
    target.layoutStreet = null;
    target.etAddressmemo = null;
    target.save = null;

    // Removing the listeners drops each view's reference to an anonymous class that holds the
    // activity, which clearing the activity's fields above does not do.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    layoutAreaView.setOnClickListener(null);
    layoutAreaView = null;
    layoutStreetView.setOnClickListener(null);
    layoutStreetView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
