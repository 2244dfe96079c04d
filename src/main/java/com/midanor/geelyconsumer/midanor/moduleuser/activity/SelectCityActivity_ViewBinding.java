/*
 * Fills the title text view and province list fields of a SelectCityActivity from its layout, with
 * no click handling. unbind clears both fields and may run only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // The decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.lvProvince = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lvProvince'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // Because target is nulled next, a repeated unbind call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvProvince = null;
  }
}
