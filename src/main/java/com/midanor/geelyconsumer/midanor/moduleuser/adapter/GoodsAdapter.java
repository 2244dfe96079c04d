/*
 * Shows each Equip of a list as a row with its name, its attributes joined into one line, its
 * quantity and an image. getView reuses a recycled row when one is given. It sets every shown
 * field on each call, so a reused row never keeps the previous item's text.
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
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.Equip;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.AttributeMap;

import java.util.List;
import java.util.Map;

/**
 * Read-only list of the parts in an order being confirmed: image, name, attributes and quantity
 * (the Equip twin of OrderConfirmAdapter, same row layout).
 */
public class GoodsAdapter extends ArrayAdapter<Equip> {

  /**
   * The same list handed to the superclass, read here by position in getView.
   */
  private List<Equip> mList;
  private Context mContext;

  public GoodsAdapter(Context context, List<Equip> list) {
    // Resource 0 is passed because getView inflates its own layout and never uses the superclass's
    // default row.
    super(context, 0, list);
    mContext = context;
    mList = list;
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    // A row is inflated only when none is recycled; otherwise the given row is refilled.
    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_order_confirm, parent, false);
    }
    Equip equip = mList.get(position);
    ((TextView) convertView.findViewById(R.id.tv_name)).setText(equip.getItemName());
    // Pairs are appended as key:value plus a space, then trimmed. Two entries color=red and size=L
    // give "color:red size:L", and a null attribute list gives an empty line.
    String attrs = "";
    if (equip.getAttributeMap() != null) {
      for (AttributeMap map : equip.getAttributeMap()) {
        for (Map.Entry<String, String> entry : map.getAttributeMap().entrySet()) {
          attrs = attrs + entry.getKey() + ":" + entry.getValue() + " ";
        }
      }
    }
    ((TextView) convertView.findViewById(R.id.tv_content)).setText(attrs.trim());
    ((TextView) convertView.findViewById(R.id.tv_num)).setText("x " + equip.getQuantity());
    // The item image is loaded into iv_cover with dt_placeholder_goods as the placeholder
    // resource.
    Tools.loadImg(mContext, equip.getItemImage(), R.drawable.dt_placeholder_goods, (ImageView) convertView.findViewById(R.id.iv_cover));
    // The inflated or reused row is returned so the list can recycle it later.
    return convertView;
  }
}
