/*
 * Attaches the views of the AsPaperDetailActivity layout to that activity's fields and sends
 * clicks on four of them to its onClick method. The constructor looks up each view by id under a
 * root view. It stores each view in the target's field, and for the back, commit, look-detail and
 * right-menu views it also installs a debouncing click listener and keeps its own reference to
 * that view. unbind reverses this once: it clears the fields and the listeners and then refuses a
 * second call.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.midanor.geelyconsumer.modulehome.view.StarView;

public class AsPaperDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AsPaperDetailActivity target;

  /**
   * Each view that got a click listener is also held here, because unbind must remove the listener
   * even after the matching target field is nulled.
   */
  private View viewIvBack;

  private View viewBtnCommit;

  /**
   * look_detail and iv_right have no field on the target, so these two references are the only
   * handle unbind has on them.
   */
  private View viewLookDetail;

  private View viewIvRight;

  @UiThread
  public AsPaperDetailActivity_ViewBinding(AsPaperDetailActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsPaperDetailActivity_ViewBinding(final AsPaperDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    // One lookup serves both the field and the click binding, so the view is fetched untyped first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing drops rapid repeat clicks, and all four listeners call the same target.onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lin_xinche = Utils.findRequiredViewAsType(source, R.id.lin_xinche, "field 'lin_xinche'", LinearLayout.class);
    target.lin_oneDc = Utils.findRequiredViewAsType(source, R.id.lin_oneDc, "field 'lin_oneDc'", LinearLayout.class);
    target.ListView_xinche = Utils.findRequiredViewAsType(source, R.id.ListView_xinche, "field 'ListView_xinche'", RecyclerView.class);
    target.sco_view = Utils.findRequiredViewAsType(source, R.id.sco_view, "field 'sco_view'", ScrollView.class);
    target.ListView_oneDc = Utils.findRequiredViewAsType(source, R.id.ListView_oneDc, "field 'ListView_oneDc'", RecyclerView.class);
    target.starViewMain = Utils.findRequiredViewAsType(source, R.id.star_view_Main, "field 'starViewMain'", StarView.class);
    target.starViewFuwu = Utils.findRequiredViewAsType(source, R.id.star_view_fuwu, "field 'starViewFuwu'", StarView.class);
    target.starViewJishu = Utils.findRequiredViewAsType(source, R.id.star_view_jishu, "field 'starViewJishu'", StarView.class);
    target.starViewHuanj = Utils.findRequiredViewAsType(source, R.id.star_view_huanj, "field 'starViewHuanj'", StarView.class);
    target.tv_ping = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tv_ping'", TextView.class);
    target.et_pingjia = Utils.findRequiredViewAsType(source, R.id.et_pingjia, "field 'et_pingjia'", EditText.class);
    target.lin_star_detail = Utils.findRequiredViewAsType(source, R.id.lin_star_detail, "field 'lin_star_detail'", LinearLayout.class);
    target.lin_commit = Utils.findRequiredViewAsType(source, R.id.lin_commit, "field 'lin_commit'", LinearLayout.class);
    target.lin_btn = Utils.findRequiredViewAsType(source, R.id.lin_btn, "field 'lin_btn'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.lin_commitSuccess = Utils.findRequiredViewAsType(source, R.id.lin_commitSuccess, "field 'lin_commitSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", AnimatedTextView.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_threeDc = Utils.findRequiredViewAsType(source, R.id.tv_threeDc, "field 'tv_threeDc'", TextView.class);
    // Only a listener is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.look_detail, "method 'onClick'");
    viewLookDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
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
    AsPaperDetailActivity target = this.target;
    // The check happens before anything is cleared, so a second call fails without touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing views after unbinding; touching them
    // afterwards will throw a NullPointerException.
    target.tvHeaderTitle = null;
    target.ivBack = null;
    target.lin_xinche = null;
    target.lin_oneDc = null;
    target.ListView_xinche = null;
    target.sco_view = null;
    target.ListView_oneDc = null;
    target.starViewMain = null;
    target.starViewFuwu = null;
    target.starViewJishu = null;
    target.starViewHuanj = null;
    target.tv_ping = null;
    target.et_pingjia = null;
    target.lin_star_detail = null;
    target.lin_commit = null;
    target.lin_btn = null;
    target.loadingView = null;
    target.lin_commitSuccess = null;
    target.btn_commit = null;
    target.tv_threeDc = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewLookDetail.setOnClickListener(null);
    viewLookDetail = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
