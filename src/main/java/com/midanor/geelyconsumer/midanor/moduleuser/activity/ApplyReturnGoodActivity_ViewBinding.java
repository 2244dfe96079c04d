/*
 * Connects the activity's annotated fields and its onClick method to the views of its layout. The
 * constructor looks up each view by id in the given root, casts it to the field's type and stores
 * it. Four clickable views are wrapped in DebouncingOnClickListener, which forwards to
 * target.onClick. Those views are also kept here so that unbind can detach their listeners and
 * clear every field.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;

public class ApplyReturnGoodActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, and a second unbind is rejected.
   */
  private ApplyReturnGoodActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove them.
   */
  private View viewBtnCommit;

  private View viewLlReload;

  private View viewTvSelectCompany;

  private View viewIvLeft;

  @UiThread
  public ApplyReturnGoodActivity_ViewBinding(ApplyReturnGoodActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnGoodActivity_ViewBinding(final ApplyReturnGoodActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTotlaMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotlaMoney'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", SofiaProTextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", SofiaProTextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogistics'", SofiaProTextView.class);
    target.etLogisticsNum = Utils.findRequiredViewAsType(source, R.id.et_logistics_num, "field 'etLogisticsNum'", SofiaProEditText.class);
    target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", SofiaProEditText.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", RecyclerView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.jp_view, "field 'mPhotoView'", JazzyViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The commit button fills a field and also forwards clicks, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.btn_commit, "field 'tvCommit'", AnimatedTextView.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scData = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'scData'", ScrollView.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onClick'");
    target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    viewLlReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    // The courier selector and the back icon only forward clicks and have no field.
    view = Utils.findRequiredView(source, R.id.tv_select_company, "method 'onClick'");
    viewTvSelectCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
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
    ApplyReturnGoodActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotlaMoney = null;
    target.tvAddress = null;
    target.tvExplain = null;
    target.tvLogistics = null;
    target.etLogisticsNum = null;
    target.etAdvice = null;
    target.mGridview = null;
    target.mParent = null;
    target.mBg = null;
    target.mPhotoView = null;
    target.tvNum = null;
    target.tvCommit = null;
    target.scData = null;
    target.llEmptyStatus = null;
    target.llReload = null;
    target.tvStatus = null;
    target.tvNoInfo = null;

    // Detaching the listeners stops their inner classes from holding the activity after it is
    // gone.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewLlReload.setOnClickListener(null);
    viewLlReload = null;
    viewTvSelectCompany.setOnClickListener(null);
    viewTvSelectCompany = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
