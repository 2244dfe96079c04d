/*
 * Binds the part-selection screen's views into PartSelectActivity's fields and routes taps on six
 * controls to its onClick(View). The two-argument constructor looks up each id under a root view,
 * stores seven views on the activity and attaches a listener to each clickable view. It keeps
 * those clickable views in private fields so that unbind() can detach them later. unbind() may run
 * only once after construction; a second call throws, and afterwards the activity's bound fields
 * are null.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;

public class PartSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect that bindings
   * were already cleared.
   */
  private PartSelectActivity target;

  /**
   * Each of these six fields holds a view only so unbind() can remove its listener. None of the
   * six views is stored on the activity.
   */
  private View viewIvLeft;

  private View viewIvRight;

  private View viewIvAdd;

  private View viewIvMin;

  private View viewAddShoppingCart;

  private View viewBuyNow;

  @UiThread
  public PartSelectActivity_ViewBinding(PartSelectActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartSelectActivity_ViewBinding(final PartSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted description appears in that error message.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", NoScrollListView.class);
    target.tvDigit = Utils.findRequiredViewAsType(source, R.id.tv_digit, "field 'tvDigit'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", MicrosoftYaHeiUIBoldTextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // iv_left is needed only for its click, so it is located but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six controls call the same onClick with the tapped view v. v is the only thing that
        // tells the sources apart.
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
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_min, "method 'onClick'");
    viewIvMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shopping_cart, "method 'onClick'");
    viewAddShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now, "method 'onClick'");
    viewBuyNow = view;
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
    PartSelectActivity target = this.target;
    // A second unbind() fails fast here rather than calling setOnClickListener on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so this instance cannot be rebound or unbound again.
    this.target = null;

    // Nulls the activity's view fields so they no longer point at the destroyed layout.
    target.lvList = null;
    target.tvDigit = null;
    target.tvTitle = null;
    target.mIvCover = null;
    target.mTvName = null;
    target.mTvNum = null;
    target.tvSelect = null;

    // Each listener captures target, so removing it breaks the view, listener and activity
    // reference chain. The field is then nulled as well.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvMin.setOnClickListener(null);
    viewIvMin = null;
    viewAddShoppingCart.setOnClickListener(null);
    viewAddShoppingCart = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
  }
}
