/*
 * Binds As_AppendMtActivity's views. The back icon, choice text, header title, the name_a and
 * name_b texts, the list_pj RecyclerView and the deposit text become activity fields. Clicks on
 * back, btn_cancl and btn_sure go to the activity's onClick(View), and the cancel and confirm
 * buttons are kept only here, not on the activity. Any missing or wrongly typed id stops the
 * constructor with an exception naming the field. unbind() may be called once; it nulls all seven
 * fields and removes the three listeners.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class As_AppendMtActivity_ViewBinding implements Unbinder {
  private As_AppendMtActivity target;

  private View ivBackView;

  /**
   * Cancel and confirm views, held only so their listeners can be cleared on unbind.
   */
  private View btnCanclView;

  private View btnSureView;

  @UiThread
  public As_AppendMtActivity_ViewBinding(As_AppendMtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_AppendMtActivity_ViewBinding(final As_AppendMtActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing iv_back
    // reports both uses.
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
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.nameA = Utils.findRequiredViewAsType(source, R.id.name_a, "field 'nameA'", TextView.class);
    target.nameB = Utils.findRequiredViewAsType(source, R.id.name_b, "field 'nameB'", TextView.class);
    // Only the RecyclerView widget is handed over; no adapter or layout manager is set here.
    target.listPj = Utils.findRequiredViewAsType(source, R.id.list_pj, "field 'listPj'", RecyclerView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", TextView.class);
    // Only the click is bound; the activity reaches btn_cancl through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_cancl, "method 'onClick'");
    btnCanclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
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
    As_AppendMtActivity target = this.target;
    // Setting this.target to null right after the check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderTitle = null;
    target.nameA = null;
    target.nameB = null;
    target.listPj = null;
    target.deposit = null;

    // Each listener captures target, so removing them lets the views drop the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCanclView.setOnClickListener(null);
    btnCanclView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
