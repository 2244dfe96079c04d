/*
 * Connects the annotated fields of AchievementLinearLayout to views found under a given root, and
 * clears those fields again on unbind. The one-argument constructor uses the layout itself as that
 * root.
 */
package com.midanor.geelyconsumer.geely.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class AchievementLinearLayout_ViewBinding implements Unbinder {
  private AchievementLinearLayout target;

  @UiThread
  public AchievementLinearLayout_ViewBinding(AchievementLinearLayout target) {
    this(target, target);
  }

  @UiThread
  public AchievementLinearLayout_ViewBinding(AchievementLinearLayout target, View source) {
    this.target = target;

    // Each lookup requires a view of the expected type under that id in source; if the id is
    // missing, ButterKnife throws instead of leaving the field null.
    target.tv_achievement_operation = Utils.findRequiredViewAsType(source, R.id.tv_achievement_operation, "field 'tv_achievement_operation'", TextView.class);
    target.tv_achievement_operation_num = Utils.findRequiredViewAsType(source, R.id.tv_achievement_operation_num, "field 'tv_achievement_operation_num'", TextView.class);
    target.gv_achievement_operation = Utils.findRequiredViewAsType(source, R.id.gv_achievement_operation, "field 'gv_achievement_operation'", NotScrollGridView.class);
    target.view_achievement = Utils.findRequiredView(source, R.id.view_achievement, "field 'view_achievement'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementLinearLayout target = this.target;
    // Unbinding a second time throws, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_achievement_operation = null;
    target.tv_achievement_operation_num = null;
    target.gv_achievement_operation = null;
    target.view_achievement = null;
  }
}
