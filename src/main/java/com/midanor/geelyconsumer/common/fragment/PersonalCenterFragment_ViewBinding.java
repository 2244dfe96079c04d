/*
 * Binds the personal center layout to PersonalCenterFragment. Each annotated field is looked up by
 * id and cast, and five views get click listeners that forward to the fragment's onClick.
 * Utils.findRequiredView and findRequiredViewAsType throw with the field's description when a view
 * is missing or has the wrong type, so the layout and the fields must change together. The
 * clickable views are kept in fields only so that unbind can detach their listeners. unbind can
 * succeed once per binding, and it clears both the fragment's fields and these references.
 */
package com.midanor.geelyconsumer.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.CircleImageView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the binding as already released.
   */
  private PersonalCenterFragment target;

  private View memberView;
  private View pointView;
  private View cardsView;
  private View infoView;
  private View cardView;
  @UiThread
  public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
    this.target = target;

    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.no_sc_list_view, "field 'noScrollListView'", NoScrollListView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SofiaProTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", SofiaProTextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirth'", SofiaProTextView.class);
    // One local is reused for each view that is both a field and a click target, so it is found
    // once, cast for the field and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMemer' and method 'onClick'");
    target.tvMemer = Utils.castView(view, R.id.tv_member, "field 'tvMemer'", SofiaProTextView.class);
    memberView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", SofiaProTextView.class);
    pointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cards, "field 'tvCards' and method 'onClick'");
    target.tvCards = Utils.castView(view, R.id.tv_cards, "field 'tvCards'", SofiaProTextView.class);
    cardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvCardNum'", SofiaProTextView.class);
    target.llCardNum = Utils.findRequiredViewAsType(source, R.id.ll_card_num, "field 'llCardNum'", LinearLayout.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ScrollView.class);
    // ll_info and ll_card have no field in the fragment; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onClick'");
    cardView = view;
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
    PersonalCenterFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds views once unbound.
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

    // The listeners are removed so the views stop referencing the fragment through them.
    memberView.setOnClickListener(null);
    memberView = null;
    pointView.setOnClickListener(null);
    pointView = null;
    cardsView.setOnClickListener(null);
    cardsView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
