/*
 * Fills RankingActivity's annotated view fields. The constructor looks up each id in the source
 * view and casts it to the field's declared type, and unbind sets the fields back to null.
 * ButterKnife.bind in RankingActivity.onCreate creates this binding.
 */
package com.midanor.geelyconsumer.geely.activity.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.flyco.tablayout.SlidingTabLayout;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    // With no source given, ids are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or has another view type. The quoted
    // string names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRankingNearby = Utils.findRequiredViewAsType(source, R.id.tv_ranking_nearby, "field 'tvRankingNearby'", TextView.class);
    target.toolbarActionbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'", Toolbar.class);
    target.stbRankingTab = Utils.findRequiredViewAsType(source, R.id.stb_ranking_tab, "field 'stbRankingTab'", SlidingTabLayout.class);
    target.viewpagerRanking = Utils.findRequiredViewAsType(source, R.id.viewpager_ranking, "field 'viewpagerRanking'", ViewPager.class);
    target.activityRanking = Utils.findRequiredViewAsType(source, R.id.activity_ranking, "field 'activityRanking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    // A second unbind throws instead of repeating the clear. target is nulled first so this
    // binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRankingNearby = null;
    target.toolbarActionbar = null;
    target.stbRankingTab = null;
    target.viewpagerRanking = null;
    target.activityRanking = null;
  }
}
