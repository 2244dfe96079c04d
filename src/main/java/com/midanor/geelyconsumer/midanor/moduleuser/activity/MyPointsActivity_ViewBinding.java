/*
 * Binds the points screen to its activity. It fills nine view fields, among them a scroll area and
 * an empty-state layout with its text and reload views, and routes taps from five views to the
 * activity's single onClick. unbind clears those fields and the five listeners in turn.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class MyPointsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null first and refuses a second call.
   */
  private MyPointsActivity target;

  /**
   * This field and the four click views below are kept only so unbind can detach their listeners.
   */
  private View leftView;

  private View rightView;

  private View pointsRuleView;

  private View pointsPowerView;

  private View pointsRecordView;

  @UiThread
  public MyPointsActivity_ViewBinding(MyPointsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointsActivity_ViewBinding(final MyPointsActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong class throws IllegalStateException. The binding then fails partway,
    // and the fields set before the failure stay filled.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvPointRank = Utils.findRequiredViewAsType(source, R.id.tv_points_rank, "field 'tvPointRank'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", SofiaProTextView.class);
    // The scroll area and the empty-state views are all bound together, so the activity can switch
    // between them without further lookups.
    target.scData = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'scData'", ScrollView.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvInfo'", TextView.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This view is only a click source, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftView = view;
    // Each listener forwards the tapped view unchanged. onClick must branch on the view id, since
    // all five views share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rule, power and record rows are bound the same way as the header icons. A new clickable
    // row needs its own field here and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.ll_points_rule, "method 'onClick'");
    pointsRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points_power, "method 'onClick'");
    pointsPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points_record, "method 'onClick'");
    pointsRecordView = view;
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
    MyPointsActivity target = this.target;
    // Guards against double release; target is read once into a local so the fields below can
    // still be nulled after this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to views of a layout that is no longer in use.
    target.tvTitle = null;
    target.tvPoint = null;
    target.tvPointRank = null;
    target.tvRank = null;
    target.scData = null;
    target.llEmptyStatus = null;
    target.tvInfo = null;
    target.llReload = null;
    target.tvStatus = null;

    // Each clickable view loses its listener before its field is cleared; the other order would
    // leave no reference to detach it.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    pointsRuleView.setOnClickListener(null);
    pointsRuleView = null;
    pointsPowerView.setOnClickListener(null);
    pointsPowerView = null;
    pointsRecordView.setOnClickListener(null);
    pointsRecordView = null;
  }
}
