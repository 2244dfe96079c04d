/*
 * Binds the views of As_PackageDetalil to its fields and sends taps on iv_back, iv_right and
 * btn_next to its onClick. The constructor looks up each id under a root view and fails at once
 * when an id is missing or of another type. unbind, allowed once, nulls those fields and strips
 * the three listeners through privately held references.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class As_PackageDetalil_ViewBinding implements Unbinder {
  /**
   * unbind clears this to guard against a second call.
   */
  private As_PackageDetalil target;

  /**
   * Held apart from the target's fields so unbind can detach the listeners after nulling those
   * fields.
   */
  private View ivBackView;

  private View ivRightView;

  private View btnNextView;

  /**
   * The window's decor view is the root, so the content view has to be set first.
   */
  @UiThread
  public As_PackageDetalil_ViewBinding(As_PackageDetalil target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_PackageDetalil_ViewBinding(final As_PackageDetalil target, View source) {
    this.target = target;

    View view;
    // Each clickable view gets a debouncing listener that ignores taps until the main thread has
    // looped once more, so a double tap runs onClick a single time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    // These views are bound without listeners, so unbind only nulls them.
    target.ckIstrue = Utils.findRequiredViewAsType(source, R.id.ck_istrue, "field 'ckIstrue'", CheckBox.class);
    target.pgItemname = Utils.findRequiredViewAsType(source, R.id.pg_itemname, "field 'pgItemname'", TextView.class);
    target.pgItemfactor = Utils.findRequiredViewAsType(source, R.id.pg_itemfactor, "field 'pgItemfactor'", TextView.class);
    target.pgItemprice = Utils.findRequiredViewAsType(source, R.id.pg_itemprice, "field 'pgItemprice'", TextView.class);
    target.listPg = Utils.findRequiredViewAsType(source, R.id.list_pg, "field 'listPg'", RecyclerView.class);
    // The field is btNext while the id is btn_next; the description uses the field name so a
    // failure message points at the activity's field. The view must be an AnimatedTextView.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
    btnNextView = view;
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
    // Throws on a second call, since this.target is cleared before anything else.
    As_PackageDetalil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvChoice = null;
    target.tvHeaderTitle = null;
    target.ckIstrue = null;
    target.pgItemname = null;
    target.pgItemfactor = null;
    target.pgItemprice = null;
    target.listPg = null;
    target.btNext = null;

    // Removing the listeners stops the views from holding the activity captured by each listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
