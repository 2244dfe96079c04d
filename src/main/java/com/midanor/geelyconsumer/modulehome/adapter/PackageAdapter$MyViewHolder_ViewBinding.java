/*
 * Fills the view fields of a PackageAdapter row holder from an inflated row, then releases them
 * again. The constructor looks up each required child view by id in the given source view and
 * stores it, cast to the expected widget type, on the holder. unbind() reverses this by dropping
 * the holder reference and nulling every field it set. The binding is single-use: unbind() can
 * succeed only once.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class PackageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are being set; it is null once unbind() has run, and that null
   * is how a repeat call is detected.
   */
  private PackageAdapter.MyViewHolder target;

  @UiThread
  public PackageAdapter$MyViewHolder_ViewBinding(PackageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing or the view has the wrong class, so a
    // layout lacking any of these eleven ids cannot produce a half-filled holder.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.ck_istrue = Utils.findRequiredViewAsType(source, R.id.ck_istrue, "field 'ck_istrue'", CheckBox.class);
    target.pgPhoto = Utils.findRequiredViewAsType(source, R.id.pg_photo, "field 'pgPhoto'", ImageView.class);
    target.pgName = Utils.findRequiredViewAsType(source, R.id.pg_name, "field 'pgName'", TextView.class);
    target.pgNameDetail = Utils.findRequiredViewAsType(source, R.id.pg_name_detail, "field 'pgNameDetail'", TextView.class);
    target.pgPrice = Utils.findRequiredViewAsType(source, R.id.pg_price, "field 'pgPrice'", TextView.class);
    target.pgoldprice = Utils.findRequiredViewAsType(source, R.id.pg_oldprice, "field 'pgoldprice'", TextView.class);
    target.pgNumber = Utils.findRequiredViewAsType(source, R.id.pg_number, "field 'pgNumber'", TextView.class);
    target.pgDiscout = Utils.findRequiredViewAsType(source, R.id.pg_discout, "field 'pgDiscout'", TextView.class);
    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", RelativeLayout.class);
    target.layout_right = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layout_right'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageAdapter.MyViewHolder target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding counts as released even if a
    // later assignment were to fail.
    this.target = null;

    // Nulling the view fields stops the holder from keeping the row's views alive after it is
    // released.
    target.frame = null;
    target.ck_istrue = null;
    target.pgPhoto = null;
    target.pgName = null;
    target.pgNameDetail = null;
    target.pgPrice = null;
    target.pgoldprice = null;
    target.pgNumber = null;
    target.pgDiscout = null;
    target.layout_left = null;
    target.layout_right = null;
  }
}
