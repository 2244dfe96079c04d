/*
 * Binds the part detail screen: a list, several text views, a cover image and the add and minus
 * icons become activity fields, and seven views, among them add to cart, buy now and the cart
 * icon, send clicks to the activity's single onClick. The constructor performs every lookup in
 * order and fails fast on the first id missing from the layout. unbind clears the eight fields and
 * seven listeners in one call and refuses a repeat.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;

public class PartNatureActivity_ViewBinding implements Unbinder {
  private PartNatureActivity target;

  private View viewIvAdd;

  private View viewIvMin;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewAddShoppingCart;

  private View viewBuyNow;

  private View viewIvShopCart;

  @UiThread
  public PartNatureActivity_ViewBinding(PartNatureActivity target) {
    // Searches from the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartNatureActivity_ViewBinding(final PartNatureActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw IllegalStateException naming the field if the id is missing or the view
    // is not the declared class; for example, an lv_list that is a plain ListView fails the
    // NoScrollListView cast.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", NoScrollListView.class);
    target.tvDigit = Utils.findRequiredViewAsType(source, R.id.tv_digit, "field 'tvDigit'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    // The view is fetched once and then cast, so ivAdd and the view that gets the click listener
    // are the same object.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    // The debouncing listener ignores a click that comes before the previous one has been
    // re-enabled on the main thread, so a fast double tap on iv_add registers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_min, "field 'ivMin' and method 'onClick'");
    target.ivMin = Utils.castView(view, R.id.iv_min, "field 'ivMin'", ImageView.class);
    viewIvMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", MicrosoftYaHeiUIBoldTextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", MicrosoftYaHeiUIBoldTextView.class);
    // From here on the views are click-only: iv_left, iv_right, add_shopping_cart, buy_now and
    // iv_shop_cart have no activity fields, and only the private fields keep them reachable for
    // unbind.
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
    view = Utils.findRequiredView(source, R.id.add_shopping_cart, "method 'onClick'");
    viewAddShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call this one method, so the activity dispatches by the clicked
        // view's id.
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
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "method 'onClick'");
    viewIvShopCart = view;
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
    // Clearing this.target before anything else makes a second unbind throw at the check below
    // rather than touch released views.
    PartNatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvDigit = null;
    target.tvTitle = null;
    target.mIvCover = null;
    target.ivAdd = null;
    target.ivMin = null;
    target.mTvName = null;
    target.mTvNum = null;

    // Detaching listeners breaks the reference each anonymous listener holds to the activity.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvMin.setOnClickListener(null);
    viewIvMin = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewAddShoppingCart.setOnClickListener(null);
    viewAddShoppingCart = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewIvShopCart.setOnClickListener(null);
    viewIvShopCart = null;
  }
}
