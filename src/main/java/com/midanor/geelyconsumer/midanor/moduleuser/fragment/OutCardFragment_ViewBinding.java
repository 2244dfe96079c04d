/*
 * Connects OutCardFragment's recycler view, reload area, no-info text and empty-state layout to
 * its fields and clears all four on unbind. The reload area is only looked up; this binding
 * attaches no click listener to it.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds OutCardFragment's views by id.
 */
public class OutCardFragment_ViewBinding implements Unbinder {
  private OutCardFragment target;

  @UiThread
  public OutCardFragment_ViewBinding(final OutCardFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is of another type, so
    // construction fails rather than leaving a field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvInfo'", TextView.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat unbind hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.llReload = null;
    target.tvInfo = null;
    target.llEmptyStatus = null;
  }
}
