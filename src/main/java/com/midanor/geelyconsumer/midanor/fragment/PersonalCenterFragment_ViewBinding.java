/*
 * Connects PersonalCenterFragment's annotated view fields and its onClick handler to the views in
 * its inflated layout. Eleven views are stored into fragment fields. Five views get a debounced
 * click listener that passes the clicked view to the fragment's single onClick, which tells them
 * apart by id. Those five views are also kept in fields of this class, so unbind can remove their
 * listeners after it has nulled the fragment's fields.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.view.CircleImageView;
import com.midanor.geelyconsumer.midanor.view.NoScrollListView;
import com.midanor.geelyconsumer.midanor.view.SofiaProTextView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind so a second call can be detected.
   */
  private PersonalCenterFragment target;

  private View view2131821462;

  private View view2131821463;

  private View view2131821464;

  private View view2131821457;

  private View view2131821465;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts the view in one step, and fails with an
    // error naming the field if the view is absent or of the wrong type.
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.no_sc_list_view, "field 'noScrollListView'", NoScrollListView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SofiaProTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", SofiaProTextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirth'", SofiaProTextView.class);
    // The member text is both a stored field and a click source, so its view is fetched once and
    // used for both.
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMemer' and method 'onClick'");
    target.tvMemer = Utils.castView(view, R.id.tv_member, "field 'tvMemer'", SofiaProTextView.class);
    view2131821462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id. All five listeners in
        // this constructor call the same method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", SofiaProTextView.class);
    view2131821463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cards, "field 'tvCards' and method 'onClick'");
    target.tvCards = Utils.castView(view, R.id.tv_cards, "field 'tvCards'", SofiaProTextView.class);
    view2131821464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvCardNum'", SofiaProTextView.class);
    target.llCardNum = Utils.findRequiredViewAsType(source, R.id.ll_card_num, "field 'llCardNum'", LinearLayout.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ScrollView.class);
    // The info row and the card row are bound only for clicks and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onClick'");
    view2131821457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onClick'");
    view2131821465 = view;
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
    PersonalCenterFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven view fields of the fragment are cleared, including ones that have no click
    // listener.
    target.noScrollListView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBirth = null;
    target.tvMemer = null;
    target.tvPoint = null;
    target.tvCards = null;
    target.tvCardNum = null;
    target.llCardNum = null;
    target.scView = null;

    // The five click listeners are removed through this class's own view references, because the
    // fragment no longer holds two of these views and has just had the rest nulled.
    view2131821462.setOnClickListener(null);
    view2131821462 = null;
    view2131821463.setOnClickListener(null);
    view2131821463 = null;
    view2131821464.setOnClickListener(null);
    view2131821464 = null;
    view2131821457.setOnClickListener(null);
    view2131821457 = null;
    view2131821465.setOnClickListener(null);
    view2131821465 = null;
  }
}
