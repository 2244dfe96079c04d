/*
 * Binds EvaluateListActivity's views into eight fields, among them a RecyclerView list, title and
 * type texts, a count text, an empty-state layout, a parent RelativeLayout, a JazzyViewPager and a
 * background ImageView. Clicks on the background image and on the iv_left, iv_right and
 * ll_select_type views all go to the activity's one onClick(View). The binding keeps its own
 * reference to each clicked view. unbind() may run only once; it clears the eight fields, then
 * uses those references to remove the listeners.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;

public class EvaluateListActivity_ViewBinding implements Unbinder {
  private EvaluateListActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewLlSelectType;

  private View viewBg;

  @UiThread
  public EvaluateListActivity_ViewBinding(EvaluateListActivity target) {
    // Looks views up from the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateListActivity_ViewBinding(final EvaluateListActivity target, View source) {
    this.target = target;

    View view;
    // lvEvaluate comes from the id lv_country; the field name and layout id differ, so a rename on
    // either side must keep this mapping.
    target.lvEvaluate = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvEvaluate'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
    // mBg is both a field and a click target: one lookup feeds both the cast field and the
    // listener reference.
    view = Utils.findRequiredView(source, R.id.bg, "field 'mBg' and method 'onClick'");
    target.mBg = Utils.castView(view, R.id.bg, "field 'mBg'", ImageView.class);
    viewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType throws IllegalStateException naming mPhotoView if the view at jp_view
    // is missing or is not a JazzyViewPager.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.jp_view, "field 'mPhotoView'", JazzyViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", MicrosoftYaHeiUIBoldTextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The remaining three clicks are click-only, so only this binding holds those views.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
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
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onClick'");
    viewLlSelectType = view;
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
    EvaluateListActivity target = this.target;
    // Nulling target before clearing means a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvEvaluate = null;
    target.tvTitle = null;
    target.mParent = null;
    target.mBg = null;
    target.mPhotoView = null;
    target.tvNum = null;
    target.tvType = null;
    target.llNoData = null;

    // Listeners are removed because they hold the activity captured at bind time, independent of
    // the nulled target field.
    viewBg.setOnClickListener(null);
    viewBg = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewLlSelectType.setOnClickListener(null);
    viewLlSelectType = null;
  }
}
