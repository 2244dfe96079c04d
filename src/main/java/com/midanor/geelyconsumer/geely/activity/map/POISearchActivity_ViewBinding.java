/*
 * Binds the views of a POI search screen's layout to fields of POISearchActivity and routes clicks
 * on three of those views to its onBackClick handler. The constructor does all lookups and
 * listener wiring up front. unbind reverses both steps. Every lookup is required, so a missing id
 * or a view of the wrong type throws at bind time, and the quoted field description appears in the
 * error message. The clickable views are also kept in private fields of this class, because unbind
 * must still reach them after the activity's fields are nulled.
 */
package com.midanor.geelyconsumer.geely.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.geely.widget.ClearButtonEditText;
import com.midanor.geelyconsumer.geely.widget.MyScrollview;

public class POISearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private POISearchActivity target;

  /**
   * Held only so unbind can remove the click listener. The fl_back view has no field on the
   * activity, so viewFlBack is its only reference.
   */
  private View viewTvClearHistory;

  private View viewAtvGetFriend;

  private View viewFlBack;

  @UiThread
  public POISearchActivity_ViewBinding(POISearchActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public POISearchActivity_ViewBinding(final POISearchActivity target, View source) {
    this.target = target;

    View view;
    target.gvPoiClass = Utils.findRequiredViewAsType(source, R.id.gv_poi_class, "field 'gvPoiClass'", RecyclerView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", RecyclerView.class);
    target.etKeySearch = Utils.findRequiredViewAsType(source, R.id.et_key_search, "field 'etKeySearch'", ClearButtonEditText.class);
    target.svFunction = Utils.findRequiredViewAsType(source, R.id.sv_function, "field 'svFunction'", MyScrollview.class);
    target.lvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lvSearchResult'", RecyclerView.class);
    // The view is fetched as a plain View and then cast separately, because the same View is
    // needed both for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onBackClick'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    viewTvClearHistory = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // This view is also wired to onBackClick, so the handler can only tell the three sources apart
    // by the View it receives.
    view = Utils.findRequiredView(source, R.id.atv_get_friend, "field 'atvGetFriend' and method 'onBackClick'");
    target.atvGetFriend = Utils.castView(view, R.id.atv_get_friend, "field 'atvGetFriend'", AnimatedTextView.class);
    viewAtvGetFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    // Bound for its click only; no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onBackClick'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    POISearchActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPoiClass = null;
    target.lvHistory = null;
    target.etKeySearch = null;
    target.svFunction = null;
    target.lvSearchResult = null;
    target.tvClearHistory = null;
    target.atvGetFriend = null;
    target.llHistory = null;

    // The anonymous listeners capture target, so they are detached to stop the views from keeping
    // the activity reachable.
    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;
    viewAtvGetFriend.setOnClickListener(null);
    viewAtvGetFriend = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
  }
}
