/*
 * Fills the title text view and the list field named lvProvince of a SelectDistrictActivity from
 * its layout, without attaching any click listener. unbind clears both fields and may run only
 * once.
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

public class SelectDistrictActivity_ViewBinding implements Unbinder {
  private SelectDistrictActivity target;

  @UiThread
  public SelectDistrictActivity_ViewBinding(SelectDistrictActivity target) {
    // Lookups search the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDistrictActivity_ViewBinding(SelectDistrictActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // The district screen uses the same lv_province id and lvProvince field name as the province
    // and city screens.
    target.lvProvince = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lvProvince'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDistrictActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvProvince = null;
  }
}
