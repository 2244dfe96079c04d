/*
 * Binds As_BillActivity's full header and its bill list. Sixteen views go into activity fields,
 * among them the header icons and frames, two RadioButtons and the ViewPager with id bill_list_vp.
 * Four of them (back, right icon, bill_no_rb and bill_ok_rb) also forward clicks to the activity's
 * onClick(View), which must branch on the id. Lookup begins at the given root or at the decor
 * view, and throws on the first missing or wrongly typed id. unbind() may run once; it nulls the
 * sixteen fields, then detaches the four listeners through the references kept here.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class As_BillActivity_ViewBinding implements Unbinder {
  private As_BillActivity target;

  private View ivBackView;

  private View ivRightView;

  /**
   * View for bill_no_rb, kept alongside the activity's billno field so unbind() can still clear
   * its listener after that field is nulled.
   */
  private View billnoView;

  private View billokView;

  @UiThread
  public As_BillActivity_ViewBinding(As_BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_BillActivity_ViewBinding(final As_BillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_headerRight, "field 'tvHeaderRight'", TextView.class);
    // The right icon is both stored on the activity and clickable, unlike the tv_headerRight text
    // bound just above.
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
    // With no type argument, viewTitleBottomLine is stored as a plain View, and a widget of any
    // type with this id is accepted.
    target.viewTitleBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'viewTitleBottomLine'");
    // The field name billno differs from the id bill_no_rb; the description carries the field
    // name, so an error names what the activity declares.
    view = Utils.findRequiredView(source, R.id.bill_no_rb, "field 'billno' and method 'onClick'");
    target.billno = Utils.castView(view, R.id.bill_no_rb, "field 'billno'", RadioButton.class);
    billnoView = view;
    // The RadioButton still changes its own checked state on click; this listener only adds the
    // call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_ok_rb, "field 'billok' and method 'onClick'");
    target.billok = Utils.castView(view, R.id.bill_ok_rb, "field 'billok'", RadioButton.class);
    billokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // The field name viewpager does not match the id bill_list_vp, so search by id when changing
    // the layout.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.bill_list_vp, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    As_BillActivity target = this.target;
    // A second call throws here instead of hitting the already nulled view references.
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
    target.billno = null;
    target.billok = null;
    target.line = null;
    target.viewpager = null;

    // Fields are cleared first and then listeners; the local target keeps the activity reachable
    // for the nulling even though this.target is already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    billnoView.setOnClickListener(null);
    billnoView = null;
    billokView.setOnClickListener(null);
    billokView = null;
  }
}
