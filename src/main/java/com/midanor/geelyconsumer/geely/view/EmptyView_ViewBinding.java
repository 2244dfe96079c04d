/*
 * Looks up the three views of an EmptyView by id in a source view and assigns them to its fields;
 * unbind later nulls them.
 */
package com.midanor.geelyconsumer.geely.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  @UiThread
  public EmptyView_ViewBinding(EmptyView target) {
    // With one argument the target serves as its own source, so its own children are searched.
    this(target, target);
  }

  @UiThread
  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three.
    target.mBtnToBound = Utils.findRequiredViewAsType(source, R.id.btn_to_bound, "field 'mBtnToBound'", Button.class);
    target.mTxtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'mTxtEmpty'", TextView.class);
    target.mTxtEmpty1 = Utils.findRequiredViewAsType(source, R.id.txt_empty1, "field 'mTxtEmpty1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnToBound = null;
    target.mTxtEmpty = null;
    target.mTxtEmpty1 = null;
  }
}
