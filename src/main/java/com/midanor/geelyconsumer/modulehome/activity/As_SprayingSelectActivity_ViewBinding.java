/*
 * Connects the widgets of the spray-selection screen to fields of As_SprayingSelectActivity and
 * sends their clicks to one onClick(View) method. The two-argument constructor looks up each view
 * by id under a root view, casts it where the activity keeps a field, and attaches a click
 * listener where the activity handles clicks. A listener-bearing view's reference is also kept in
 * this object so unbind can later detach it. unbind is the only teardown path: it clears the
 * activity's fields and the listeners, and it may run once per binding.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.view.ZoomView;

/**
 * Holds the activity and every clickable view between construction and unbind; the views are
 * tracked here because iv_right has no field on the activity to reach it through.
 */
public class As_SprayingSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  private As_SprayingSelectActivity target;

  /**
   * Each of these views received a listener in the constructor and is kept only so unbind can
   * remove that listener.
   */
  private View ivBackView;
  private View image14View;
  private View image9View;
  private View image8View;
  private View image7View;
  private View image6View;
  private View image1View;
  private View image2View;
  private View image3View;
  private View image4View;
  private View image5View;
  private View image13View;
  private View image12View;
  private View image11View;
  private View image10View;
  private View image15View;
  private View nextView;
  private View ivRightView;

  /**
   * Searches the whole window, so it must run after the activity's content view is set, or the
   * first required lookup fails.
   */
  @UiThread
  public As_SprayingSelectActivity_ViewBinding(As_SprayingSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is relative to source, so any view with one of these ids anywhere under
   * source is what gets bound.
   */
  @UiThread
  public As_SprayingSelectActivity_ViewBinding(final As_SprayingSelectActivity target,
      View source) {
    this.target = target;

    // Reused for each view that gets a listener, so the found view is cast, stored and wired
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the view under iv_back is not an ImageView, so a layout type change fails
    // here, not later in the activity.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener passes the clicked view through, so the one onClick(View) must tell the sources
    // apart, typically by id. DebouncingOnClickListener drops a repeat click until its re-enable
    // step runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and attaches no listener, so
    // tvChoice, tvHeaderTitle and zoomview are display-only here.
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.zoomview = Utils.findRequiredViewAsType(source, R.id.zoomview, "field 'zoomview'", ZoomView.class);
    // The fifteen images are wired in this order: 14, 9 to 6, 1 to 5, 13 to 10, then 15. Order
    // only decides which missing id is reported first, since the first failed lookup throws.
    view = Utils.findRequiredView(source, R.id.image14, "field 'image14' and method 'onClick'");
    target.image14 = Utils.castView(view, R.id.image14, "field 'image14'", ImageView.class);
    image14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same find, cast, store and listen sequence as image14; a failure here leaves the views bound
    // above already assigned and listening.
    view = Utils.findRequiredView(source, R.id.image9, "field 'image9' and method 'onClick'");
    target.image9 = Utils.castView(view, R.id.image9, "field 'image9'", ImageView.class);
    image9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image8, "field 'image8' and method 'onClick'");
    target.image8 = Utils.castView(view, R.id.image8, "field 'image8'", ImageView.class);
    image8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image7, "field 'image7' and method 'onClick'");
    target.image7 = Utils.castView(view, R.id.image7, "field 'image7'", ImageView.class);
    image7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image6, "field 'image6' and method 'onClick'");
    target.image6 = Utils.castView(view, R.id.image6, "field 'image6'", ImageView.class);
    image6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image1, "field 'image1' and method 'onClick'");
    target.image1 = Utils.castView(view, R.id.image1, "field 'image1'", ImageView.class);
    image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onClick'");
    target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "field 'image3' and method 'onClick'");
    target.image3 = Utils.castView(view, R.id.image3, "field 'image3'", ImageView.class);
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image4, "field 'image4' and method 'onClick'");
    target.image4 = Utils.castView(view, R.id.image4, "field 'image4'", ImageView.class);
    image4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image5, "field 'image5' and method 'onClick'");
    target.image5 = Utils.castView(view, R.id.image5, "field 'image5'", ImageView.class);
    image5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image13, "field 'image13' and method 'onClick'");
    target.image13 = Utils.castView(view, R.id.image13, "field 'image13'", ImageView.class);
    image13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image12, "field 'image12' and method 'onClick'");
    target.image12 = Utils.castView(view, R.id.image12, "field 'image12'", ImageView.class);
    image12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image11, "field 'image11' and method 'onClick'");
    target.image11 = Utils.castView(view, R.id.image11, "field 'image11'", ImageView.class);
    image11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image10, "field 'image10' and method 'onClick'");
    target.image10 = Utils.castView(view, R.id.image10, "field 'image10'", ImageView.class);
    image10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image15, "field 'image15' and method 'onClick'");
    target.image15 = Utils.castView(view, R.id.image15, "field 'image15'", ImageView.class);
    image15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a listener, so taps on layoutCar reach onClick only through clickable children
    // such as the images.
    target.layoutCar = Utils.findRequiredViewAsType(source, R.id.layout_car, "field 'layoutCar'", LinearLayout.class);
    // next must be an AnimatedTextView in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", AnimatedTextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the click is bound here; the activity gets no field for iv_right, so ivRightView is the
    // sole reference and the only way unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    As_SprayingSelectActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, another unbind call sees the
    // bindings as cleared.
    this.target = null;

    // Drops the activity's view references, so view fields read after unbind are null.
    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderTitle = null;
    target.zoomview = null;
    target.image14 = null;
    target.image9 = null;
    target.image8 = null;
    target.image7 = null;
    target.image6 = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image13 = null;
    target.image12 = null;
    target.image11 = null;
    target.image10 = null;
    target.image15 = null;
    target.layoutCar = null;
    target.next = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity; nulling the tracked field then drops this object's hold on the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    image14View.setOnClickListener(null);
    image14View = null;
    image9View.setOnClickListener(null);
    image9View = null;
    image8View.setOnClickListener(null);
    image8View = null;
    image7View.setOnClickListener(null);
    image7View = null;
    image6View.setOnClickListener(null);
    image6View = null;
    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    image3View.setOnClickListener(null);
    image3View = null;
    image4View.setOnClickListener(null);
    image4View = null;
    image5View.setOnClickListener(null);
    image5View = null;
    image13View.setOnClickListener(null);
    image13View = null;
    image12View.setOnClickListener(null);
    image12View = null;
    image11View.setOnClickListener(null);
    image11View = null;
    image10View.setOnClickListener(null);
    image10View = null;
    image15View.setOnClickListener(null);
    image15View = null;
    nextView.setOnClickListener(null);
    nextView = null;
    // Listener removal here goes through ivRightView because no activity field for iv_right
    // exists.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
