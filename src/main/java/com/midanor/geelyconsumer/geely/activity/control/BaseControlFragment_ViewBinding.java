/*
 * Binds BaseControlFragment's seven annotated views. The constructor finds each one by id in the
 * given root view and writes it straight into the fragment's package-visible fields. unbind clears
 * those fields again, and a second unbind throws.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class BaseControlFragment_ViewBinding implements Unbinder {
  private BaseControlFragment target;

  @UiThread
  public BaseControlFragment_ViewBinding(BaseControlFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or has
    // another type, so the layout must hold all seven ids.
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", CheckBox.class);
    target.mImgCloud = Utils.findRequiredViewAsType(source, R.id.img_cloud, "field 'mImgCloud'", CheckBox.class);
    target.mProgressBarSending = Utils.findRequiredViewAsType(source, R.id.progress_sending, "field 'mProgressBarSending'", ProgressBar.class);
    target.mProgressBarSubmitting = Utils.findRequiredViewAsType(source, R.id.progress_submitting, "field 'mProgressBarSubmitting'", ProgressBar.class);
    // Looked up as a plain View, matching the field's declared type.
    target.mProgressControl = Utils.findRequiredView(source, R.id.progress_control, "field 'mProgressControl'");
    target.mTxtUpdate = Utils.findRequiredViewAsType(source, R.id.txt_update, "field 'mTxtUpdate'", TextView.class);
    target.llMsgRecord = Utils.findRequiredViewAsType(source, R.id.ll_msg_record, "field 'llMsgRecord'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseControlFragment target = this.target;
    // Target is cleared before the fields, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mImgCar = null;
    target.mImgCloud = null;
    target.mProgressBarSending = null;
    target.mProgressBarSubmitting = null;
    target.mProgressControl = null;
    target.mTxtUpdate = null;
    target.llMsgRecord = null;
  }
}
