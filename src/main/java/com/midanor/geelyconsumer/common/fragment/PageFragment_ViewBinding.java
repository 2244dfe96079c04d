/*
 * Binds PageFragment's annotated view fields and click handlers to an inflated root. The
 * constructor finds each view by id, casts it into the matching fragment field and wires the
 * picture, details and next views to the fragment's handler methods. unbind reverses this by
 * nulling the fields and removing the listeners, and may be called only once per binding.
 */
package com.midanor.geelyconsumer.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class PageFragment_ViewBinding implements Unbinder {
  private PageFragment fragment;

  /**
   * Kept apart from the fragment fields so unbind can still detach listeners after those fields
   * are nulled.
   */
  private View pictureView;
  private View detailsView;
  private View nextView;

  @UiThread
  public PageFragment_ViewBinding(PageFragment fragment, View root) {
    this.fragment = fragment;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method in that error.
    View iv_picture = Utils.findRequiredView(root, R.id.iv_picture, "field 'mIvPicture' and method 'onClicked'");
    fragment.mIvPicture = Utils.castView(iv_picture, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    pictureView = iv_picture;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the details
    // page twice.
    iv_picture.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClicked();
      }
    });
    fragment.mTvNewsTime = Utils.findRequiredViewAsType(root, R.id.tv_news_time, "field 'mTvNewsTime'", MicrosoftYaHeiUIBoldTextView.class);
    fragment.mTvNewsTitle = Utils.findRequiredViewAsType(root, R.id.tv_news_title, "field 'mTvNewsTitle'", MicrosoftYaHeiUIBoldTextView.class);
    fragment.mTvNewsIntro = Utils.findRequiredViewAsType(root, R.id.tv_news_intro, "field 'mTvNewsIntro'", MicrosoftYaHeiUIBoldTextView.class);
    View iv_details = Utils.findRequiredView(root, R.id.iv_details, "field 'mIvDetails' and method 'onViewClicked'");
    fragment.mIvDetails = Utils.castView(iv_details, R.id.iv_details, "field 'mIvDetails'", ImageView.class);
    detailsView = iv_details;
    iv_details.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked();
      }
    });
    View ll_next = Utils.findRequiredView(root, R.id.ll_next, "field 'mLlNext' and method 'onViewNext'");
    fragment.mLlNext = Utils.castView(ll_next, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
    nextView = ll_next;
    ll_next.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageFragment f = fragment;
    // A second call throws, because the first call clears fragment.
    if (f == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    f.mIvPicture = null;
    f.mTvNewsTime = null;
    f.mTvNewsTitle = null;
    f.mTvNewsIntro = null;
    f.mIvDetails = null;
    f.mLlNext = null;

    // Each listener captures the fragment, so removing them lets it be released even if the views
    // outlive it.
    pictureView.setOnClickListener(null);
    pictureView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
