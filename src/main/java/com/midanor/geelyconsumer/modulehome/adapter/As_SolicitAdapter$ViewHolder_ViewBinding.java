/*
 * Connects the four views of an As_SolicitAdapter row to its ViewHolder by id and clears them
 * again on unbind. The constructor must run against the row's root view before any holder field is
 * read. unbind works once; a second call finds target already null and throws.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class As_SolicitAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null means the bindings were already cleared.
   */
  private As_SolicitAdapter.ViewHolder target;

  @UiThread
  public As_SolicitAdapter$ViewHolder_ViewBinding(As_SolicitAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source lacks the id or the view is of another type, and puts
    // the quoted field name in the error.
    target.tv_solict_content = Utils.findRequiredViewAsType(source, R.id.tv_solict_content, "field 'tv_solict_content'", TextView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.frame_one = Utils.findRequiredViewAsType(source, R.id.frame_one, "field 'frame_one'", FrameLayout.class);
    target.lin_one = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'lin_one'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    As_SolicitAdapter.ViewHolder target = this.target;
    // Reading target into a local and nulling the field before clearing the views makes a repeated
    // unbind fail fast instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_solict_content = null;
    target.text_date = null;
    target.frame_one = null;
    target.lin_one = null;
  }
}
