/*
 * Binds the views of AchievementActivity for ButterKnife. The constructor finds each view the
 * activity marks with @BindView inside a source view and writes it into the activity's
 * package-private fields. unbind clears those fields and drops the reference to the activity.
 */
package com.midanor.geelyconsumer.geely.activity.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // The one-argument form searches the window's decor view, so it covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that exception's message.
    target.ll_achievement_types = Utils.findRequiredViewAsType(source, R.id.ll_achievement_types, "field 'll_achievement_types'", LinearLayout.class);
    target.mSRLAchievement = Utils.findRequiredViewAsType(source, R.id.srl_achievement, "field 'mSRLAchievement'", SwipeRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarActionbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'", Toolbar.class);
    target.txtEmptyAchieve = Utils.findRequiredViewAsType(source, R.id.txt_empty_achieve, "field 'txtEmptyAchieve'", TextView.class);
    target.imgEmptyAchieve = Utils.findRequiredViewAsType(source, R.id.img_empty_achieve, "field 'imgEmptyAchieve'", ImageView.class);
    target.emptyAchieveData = Utils.findRequiredViewAsType(source, R.id.empty_achieve_data, "field 'emptyAchieveData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_achievement_types = null;
    target.mSRLAchievement = null;
    target.toolbarTitle = null;
    target.toolbarActionbar = null;
    target.txtEmptyAchieve = null;
    target.imgEmptyAchieve = null;
    target.emptyAchieveData = null;
  }
}
