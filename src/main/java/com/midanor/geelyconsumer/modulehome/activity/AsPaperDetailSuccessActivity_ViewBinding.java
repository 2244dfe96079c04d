/*
 * Connects AsPaperDetailSuccessActivity's fields to the views in its inflated layout, looking each
 * one up by resource id, and sends taps on iv_back and iv_right to the activity's onClick. The
 * constructor does the lookups and sets the click listeners, and unbind() undoes both. The two
 * clickable views are kept in this object's fields so unbind() can remove their listeners. Create
 * it only once the activity's layout has been set, and call unbind() once.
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
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.midanor.geelyconsumer.modulehome.view.StarView;

public class AsPaperDetailSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value means the bindings were already cleared, and unbind() uses
   * that as its guard.
   */
  private AsPaperDetailSuccessActivity target;

  /**
   * Kept only so unbind() can detach the click listener from this view.
   */
  private View ivBackView;

  /**
   * iv_right has no field on the activity, so this reference is the only handle on it that
   * unbind() has.
   */
  private View ivRightView;

  @UiThread
  public AsPaperDetailSuccessActivity_ViewBinding(AsPaperDetailSuccessActivity target) {
    // Searches the whole window's decor view, so every id below must exist somewhere in the
    // content that is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsPaperDetailSuccessActivity_ViewBinding(final AsPaperDetailSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at once with an error naming the field if the id is missing or the
    // view has another type, instead of leaving a null field.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    // Fetched once as a plain View because the same instance becomes the ivBack field and also
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeated taps before forwarding one tap to
    // target.onClick with the clicked view, so onClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lin_xinche = Utils.findRequiredViewAsType(source, R.id.lin_xinche, "field 'lin_xinche'", LinearLayout.class);
    target.lin_oneDc = Utils.findRequiredViewAsType(source, R.id.lin_oneDc, "field 'lin_oneDc'", LinearLayout.class);
    target.ListView_xinche = Utils.findRequiredViewAsType(source, R.id.ListView_xinche, "field 'ListView_xinche'", RecyclerView.class);
    target.sco_view1 = Utils.findRequiredViewAsType(source, R.id.sco_view1, "field 'sco_view1'", ScrollView.class);
    target.sco_view = Utils.findRequiredViewAsType(source, R.id.sco_view, "field 'sco_view'", ScrollView.class);
    target.ListView_oneDc = Utils.findRequiredViewAsType(source, R.id.ListView_oneDc, "field 'ListView_oneDc'", RecyclerView.class);
    target.starViewMain = Utils.findRequiredViewAsType(source, R.id.star_view_Main, "field 'starViewMain'", StarView.class);
    target.starViewFuwu = Utils.findRequiredViewAsType(source, R.id.star_view_fuwu, "field 'starViewFuwu'", StarView.class);
    target.starViewJishu = Utils.findRequiredViewAsType(source, R.id.star_view_jishu, "field 'starViewJishu'", StarView.class);
    target.starViewHuanj = Utils.findRequiredViewAsType(source, R.id.star_view_huanj, "field 'starViewHuanj'", StarView.class);
    target.tv_ping = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tv_ping'", TextView.class);
    target.et_pingjia = Utils.findRequiredViewAsType(source, R.id.et_pingjia, "field 'et_pingjia'", EditText.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.lin_star_detail = Utils.findRequiredViewAsType(source, R.id.lin_star_detail, "field 'lin_star_detail'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.content_lin = Utils.findRequiredViewAsType(source, R.id.content_lin, "field 'content_lin'", LinearLayout.class);
    // Only a method is bound to iv_right, so no field is assigned and the error text mentions just
    // 'onClick'.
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
    AsPaperDetailSuccessActivity target = this.target;
    // A second unbind() throws here, because target is set to null on the next line before any
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.ivBack = null;
    target.lin_xinche = null;
    target.lin_oneDc = null;
    target.ListView_xinche = null;
    target.sco_view1 = null;
    target.sco_view = null;
    target.ListView_oneDc = null;
    target.starViewMain = null;
    target.starViewFuwu = null;
    target.starViewJishu = null;
    target.starViewHuanj = null;
    target.tv_ping = null;
    target.et_pingjia = null;
    target.loadingView = null;
    target.lin_star_detail = null;
    target.title = null;
    target.content_lin = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
