/*
 * Binds the activity's tab strip and pager fields to views looked up by id, and clears them again
 * on unbind.
 */
package com.midanor.geelyconsumer.geely.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PushMsgActivity_ViewBinding implements Unbinder {
  private PushMsgActivity target;

  @UiThread
  public PushMsgActivity_ViewBinding(PushMsgActivity target) {
    // Looks the views up under the activity window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMsgActivity_ViewBinding(PushMsgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.stbTab = Utils.findRequiredViewAsType(source, R.id.stb_tab, "field 'stbTab'", SlidingTabLayout.class);
    target.vpMsg = Utils.findRequiredViewAsType(source, R.id.vp_msg, "field 'vpMsg'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMsgActivity target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stbTab = null;
    target.vpMsg = null;
  }
}
