/*
 * Connects PageFragment's annotated fields and click methods to the views in its inflated layout.
 * The constructor looks up each view by id, stores it into the fragment, and attaches debounced
 * click listeners that call onClicked, onViewClicked or onViewNext. The three clickable views are
 * also kept in fields of this class, so that unbind can detach their listeners after it has nulled
 * the fragment's own fields.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.view.MicrosoftYaHeiUIBoldTextView;

public class PageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null once unbind runs, and unbind uses that to detect a
   * second call.
   */
  private PageFragment target;

  private View view2131821450;

  private View view2131821455;

  private View view2131821451;

  @UiThread
  public PageFragment_ViewBinding(final PageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the given field and method when the id is absent
    // from the layout, so every bound id must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onClicked'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    view2131821450 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the detail page
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    // These text views are bound as fields only and get no click handler.
    target.mTvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'mTvNewsTime'", MicrosoftYaHeiUIBoldTextView.class);
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.mTvNewsIntro = Utils.findRequiredViewAsType(source, R.id.tv_news_intro, "field 'mTvNewsIntro'", MicrosoftYaHeiUIBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_details, "field 'mIvDetails' and method 'onViewClicked'");
    target.mIvDetails = Utils.castView(view, R.id.iv_details, "field 'mIvDetails'", ImageView.class);
    view2131821455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'mLlNext' and method 'onViewNext'");
    target.mLlNext = Utils.castView(view, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
    view2131821451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageFragment target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared first, so it holds no views after this call returns.
    target.mIvPicture = null;
    target.mTvNewsTime = null;
    target.mTvNewsTitle = null;
    target.mTvNewsIntro = null;
    target.mIvDetails = null;
    target.mLlNext = null;

    // The listeners are removed through this class's own references, because the fragment's fields
    // are already null at this point.
    view2131821450.setOnClickListener(null);
    view2131821450 = null;
    view2131821455.setOnClickListener(null);
    view2131821455 = null;
    view2131821451.setOnClickListener(null);
    view2131821451 = null;
  }
}
