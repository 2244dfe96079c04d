/*
 * Binds the order-evaluation activity's nine fields (a list, two rating bars, commit button,
 * title, a photo pager with its counter, a parent layout and a background image) and routes taps
 * on four views to onClick(View). All nine fields are looked up before any listener is attached,
 * so a missing id aborts before any click wiring happens. unbind clears the nine fields and
 * detaches the four listeners, and only the first call succeeds.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.midanor.view.RatingBar;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds EvaluateOrderActivity's views by id and sends their clicks to the annotated method.
 */
public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Null after unbind, which lets repeat calls be detected.
   */
  private EvaluateOrderActivity target;

  private View viewBtnCommit;

  private View viewIvRight;

  private View viewIvLeft;

  private View viewBtnUncommit;

  @UiThread
  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    // Searches the decor view, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the field description if the id is absent or
    // the class does not match.
    target.noListView = Utils.findRequiredViewAsType(source, R.id.no_list_view, "field 'noListView'", NoScrollListView.class);
    target.mRbLogistics = Utils.findRequiredViewAsType(source, R.id.rb_logistics_quality, "field 'mRbLogistics'", RatingBar.class);
    target.mRbService = Utils.findRequiredViewAsType(source, R.id.rb_service_attitude, "field 'mRbService'", RatingBar.class);
    // btn_commit is stored under the field name btNext, and the same view gets a click listener
    // below.
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btNext'", AnimatedTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.jp_view, "field 'mPhotoView'", JazzyViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    // Finds btn_commit a second time; it is the same view as btNext.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_uncommit is only a click source and has no field.
    view = Utils.findRequiredView(source, R.id.btn_uncommit, "method 'onClick'");
    viewBtnUncommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call onClick, which has to tell commit, uncommit and the two header
        // icons apart by the id of p0.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateOrderActivity target = this.target;
    // Fails on a repeat call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noListView = null;
    target.mRbLogistics = null;
    target.mRbService = null;
    target.btNext = null;
    target.tvTitle = null;
    target.mPhotoView = null;
    target.tvNum = null;
    target.mParent = null;
    target.mBg = null;

    // Each listener holds the captured activity, so it is removed here along with the stored view.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnUncommit.setOnClickListener(null);
    viewBtnUncommit = null;
  }
}
