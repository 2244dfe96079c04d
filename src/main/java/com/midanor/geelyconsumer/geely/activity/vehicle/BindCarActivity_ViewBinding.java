/*
 * Binds BindCarActivity's input field and bind button by view id. Clicks on the button go through
 * a debouncing listener to OnclickView. unbind clears the field and the listener.
 */
package com.midanor.geelyconsumer.geely.activity.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.widget.ClearButtonEditText;

public class BindCarActivity_ViewBinding implements Unbinder {
  private BindCarActivity target;

  private View viewBtnBind;

  @UiThread
  public BindCarActivity_ViewBinding(BindCarActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCarActivity_ViewBinding(final BindCarActivity target, View source) {
    this.target = target;

    View view;
    target.cetInput = Utils.findRequiredViewAsType(source, R.id.cet_input, "field 'cetInput'", ClearButtonEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'OnclickView'");
    viewBtnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCarActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetInput = null;

    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
  }
}
