/*
 * Connects AsStoreDetailsActivity's layout to the activity. The constructor looks up each view by
 * id under a root view, stores it in the matching activity field, and attaches click listeners
 * that forward to the activity's onClick. Six clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. The object is built on the UI thread
 * after the layout exists. unbind may be called once afterward: it clears the activity fields and
 * the listeners so the views no longer call back into the activity.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.midanor.geelyconsumer.modulehome.view.StarView;

public class AsStoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AsStoreDetailsActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners. iv_back,
   * tv_tel_details and the three radio buttons are also stored in activity fields, but iv_right is
   * not.
   */
  private View viewIvBack;
  private View viewTvTelDetails;
  private View viewRbAll;
  private View viewRbGood;
  private View viewRbBad;
  private View viewIvRight;

  @UiThread
  public AsStoreDetailsActivity_ViewBinding(AsStoreDetailsActivity target) {
    // Using the window's decor view as the root searches every id in the activity's whole view
    // tree, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsStoreDetailsActivity_ViewBinding(final AsStoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups throw if the id is absent from the tree or, for the typed forms, if
    // the view is not of the given class. The quoted string names the field in that error message.
    target.loadingview_details = Utils.findRequiredViewAsType(source, R.id.loadingview_details,
        "field 'loadingview_details'", LoadingView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and then reused for the listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself by posting to the
    // main thread, so a fast double tap reaches onClick once. Every listener here calls the same
    // onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'",
        TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle,
        "field 'tvHeaderTitle'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewPager_event, "field 'mViewpager'",
        ViewPager.class);
    target.image_line = Utils.findRequiredViewAsType(source, R.id.image_line, "field 'image_line'",
        LinearLayout.class);
    target.tvCompamyNameDetails = Utils.findRequiredViewAsType(source, R.id.tv_compamy_name_details,
        "field 'tvCompamyNameDetails'", TextView.class);
    target.tvCampTime = Utils.findRequiredViewAsType(source, R.id.tv_camp_time, "field 'tvCampTime'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel_details, "field 'tvTelDetails' and method 'onClick'");
    target.tvTelDetails = Utils.castView(view, R.id.tv_tel_details, "field 'tvTelDetails'",
        TextView.class);
    viewTvTelDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAdresDetails = Utils.findRequiredViewAsType(source, R.id.tv_adres_details,
        "field 'tvAdresDetails'", TextView.class);
    target.tvMapDetails = Utils.findRequiredViewAsType(source, R.id.tv_map_details, "field 'tvMapDetails'",
        TextView.class);
    target.tvMarkDetails = Utils.findRequiredViewAsType(source, R.id.tv_mark_details, "field 'tvMarkDetails'",
        TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'",
        TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'",
        TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'",
        TextView.class);
    // The three radio buttons all route to the same onClick as the other views, so switching
    // between all, good and bad is handled there by id.
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rb_all' and method 'onClick'");
    target.rb_all = Utils.castView(view, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    viewRbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_good, "field 'rb_good' and method 'onClick'");
    target.rb_good = Utils.castView(view, R.id.rb_good, "field 'rb_good'", RadioButton.class);
    viewRbGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bad, "field 'rb_bad' and method 'onClick'");
    target.rb_bad = Utils.castView(view, R.id.rb_bad, "field 'rb_bad'", RadioButton.class);
    viewRbBad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvServicescore = Utils.findRequiredViewAsType(source, R.id.tv_servicescore,
        "field 'tvServicescore'", TextView.class);
    target.tvTechnicalscore = Utils.findRequiredViewAsType(source, R.id.tv_technicalscore,
        "field 'tvTechnicalscore'", TextView.class);
    target.tvEnvironmentscore = Utils.findRequiredViewAsType(source, R.id.tv_environmentscore,
        "field 'tvEnvironmentscore'", TextView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", StarView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", StarView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", StarView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // iv_right has no field in the activity, only a click handler, so it is looked up without a
    // cast and its error description names just the method.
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
    AsStoreDetailsActivity target = this.target;
    // Reading and then clearing target first makes a repeated unbind fail fast here instead of
    // running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this binding assigned, so the activity holds no references to these views
    // after unbind.
    target.loadingview_details = null;
    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderTitle = null;
    target.mViewpager = null;
    target.image_line = null;
    target.tvCompamyNameDetails = null;
    target.tvCampTime = null;
    target.tvTelDetails = null;
    target.tvAdresDetails = null;
    target.tvMapDetails = null;
    target.tvMarkDetails = null;
    target.textView = null;
    target.textView3 = null;
    target.textView2 = null;
    target.rb_all = null;
    target.rb_good = null;
    target.rb_bad = null;
    target.tvServicescore = null;
    target.tvTechnicalscore = null;
    target.tvEnvironmentscore = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.image = null;

    // Listeners are removed through the saved references rather than the activity fields, because
    // iv_right has no field and the fields were just nulled.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTelDetails.setOnClickListener(null);
    viewTvTelDetails = null;
    viewRbAll.setOnClickListener(null);
    viewRbAll = null;
    viewRbGood.setOnClickListener(null);
    viewRbGood = null;
    viewRbBad.setOnClickListener(null);
    viewRbBad = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
