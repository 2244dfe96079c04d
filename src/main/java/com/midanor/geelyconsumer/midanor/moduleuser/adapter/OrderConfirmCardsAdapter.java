/*
 * Shows each CouponInfoDtos of a list as a coupon row with its name, its fee turned into an
 * amount, its code after a fixed label, and an icon that reflects isCheck. getView reuses recycled
 * rows and sets every field each time, so changing a coupon's checked flag and notifying the
 * adapter redraws the icon.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.CouponInfoDtos;
import com.midanor.geelyconsumer.common.utils.FormatUtil;

import java.util.List;

/**
 * The coupons an order can use, in the coupon row layout: name, amount and whether it is chosen.
 * The screen toggles the choice on a row click and notifies this adapter.
 */
public class OrderConfirmCardsAdapter extends ArrayAdapter<CouponInfoDtos> {

  private List<CouponInfoDtos> mList;
  private Context mContext;

  public OrderConfirmCardsAdapter(Context context, List<CouponInfoDtos> list) {
    super(context, 0, list);
    mContext = context;
    // The list given to the superclass, read here by position.
    mList = list;
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    // A row is inflated only when none is recycled.
    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_cards_left, parent, false);
    }
    // The fee string is parsed as a double and divided by 100, so "1250" becomes 12.5 before
    // FormatUtil.formatDouble. A null fee or one that is not a number throws. isCheck true shows
    // dt_icon_close and false shows dt_icon_expand.
    CouponInfoDtos coupon = mList.get(position);
    ((TextView) convertView.findViewById(R.id.tv_type_name)).setText(coupon.getName());
    ((TextView) convertView.findViewById(R.id.tv_replace_money)).setText(FormatUtil.formatDouble(Double.parseDouble(coupon.getFee()) / 100));
    ((TextView) convertView.findViewById(R.id.tv_num)).setText("卡券编号：" + coupon.getCouponCode());
    ((ImageView) convertView.findViewById(R.id.iv_check)).setImageResource(coupon.isCheck() ? R.drawable.dt_icon_close : R.drawable.dt_icon_expand);
    // The returned row is the one the list recycles on later calls.
    return convertView;
  }
}
