/*
 * Connects the safety-test detail activity to its layout by storing four views in its fields and
 * making the back and right icons forward clicks to its onClick. Call unbind once when the views
 * are no longer needed; it clears those fields and detaches both listeners.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class As_SafeTestDetail_ViewBinding implements Unbinder {
  private As_SafeTestDetail target;

  private View ivRightView;

  private View ivBackView;

  @UiThread
  public As_SafeTestDetail_ViewBinding(As_SafeTestDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_SafeTestDetail_ViewBinding(final As_SafeTestDetail target, View source) {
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
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.exlist = Utils.findRequiredViewAsType(source, R.id.exlist, "field 'exlist'", ExpandableListView.class);
    // iv_right is bound only for its click and has no activity field, so ivRightView is the only
    // reference unbind can use to detach it. A missing iv_right still throws.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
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
    As_SafeTestDetail target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderTitle = null;
    target.exlist = null;

    // Listener removal runs after the fields are cleared and goes through the private view fields,
    // which nulling the activity's fields does not touch.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
