/*
 * Connects As_TechnicianActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. It also attaches debounced click listeners to iv_back and
 * iv_right, and both forward to target.onClick. The class keeps its own references to those two
 * clickable views so that unbind can remove their listeners after the activity's fields have been
 * cleared. unbind can run only once.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.view.CircleImageView;

public class As_TechnicianActivity_ViewBinding implements Unbinder {
  private As_TechnicianActivity target;

  private View ivBackView;

  private View rightView;

  @UiThread
  public As_TechnicianActivity_ViewBinding(As_TechnicianActivity target) {
    // Searches the window's decor view, so the layout must already be attached to the window when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_TechnicianActivity_ViewBinding(final As_TechnicianActivity target, View source) {
    this.target = target;

    View view;
    // ivBack is both a field and a click target, so it is looked up once, cast, and reused for the
    // listener. The description string names both uses for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener passes a click to doClick only if no other debounced click is
    // still being handled, which drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.personImage = Utils.findRequiredViewAsType(source, R.id.person_image, "field 'personImage'", CircleImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.personSex = Utils.findRequiredViewAsType(source, R.id.person_sex, "field 'personSex'", TextView.class);
    target.rbNormal1 = Utils.findRequiredViewAsType(source, R.id.rb_normal1, "field 'rbNormal1'", RatingBar.class);
    target.personScore = Utils.findRequiredViewAsType(source, R.id.person_score, "field 'personScore'", TextView.class);
    target.listCertificate = Utils.findRequiredViewAsType(source, R.id.list_certificate, "field 'listCertificate'", RecyclerView.class);
    target.listEvaluation = Utils.findRequiredViewAsType(source, R.id.list_evaluation, "field 'listEvaluation'", RecyclerView.class);
    // iv_right is kept only in rightView, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    As_TechnicianActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderTitle = null;
    target.personImage = null;
    target.personName = null;
    target.personSex = null;
    target.rbNormal1 = null;
    target.personScore = null;
    target.listCertificate = null;
    target.listEvaluation = null;

    // Detaching the listeners stops the views from calling back into an activity whose fields are
    // now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
