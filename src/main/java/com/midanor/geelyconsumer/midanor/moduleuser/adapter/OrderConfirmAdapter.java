/*
 * Lists the items of an order being confirmed, one row each with image, name and quantity. getView
 * inflates a row on first use, keeps its ViewHolder as the view's tag for reuse, and fills it from
 * the OrderItems at that position. The list is shared with ArrayAdapter, which supplies the count.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.OrderItems;

import java.util.List;

public class OrderConfirmAdapter extends ArrayAdapter{

  private List<OrderItems> mList;
  private Context mContext;

  public OrderConfirmAdapter(Context context, List<OrderItems> list) {
    // Resource 0 is unused because getView inflates its own layout.
    super(context, 0, list);
    mContext = context;
    mList = list;
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_order_confirm, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    holder.tvName.setText(mList.get(position).getItemName());
    // Cleared on every bind so a recycled row never keeps text from another item.
    holder.tvContent.setText("");
    // The quantity gets an "x " prefix, so 2 shows as "x 2".
    holder.tvNum.setText("x " + mList.get(position).getQuantity());
    Tools.loadImg(mContext, mList.get(position).getItemImage(), R.drawable.dt_placeholder_goods, holder.ivIamge);
    return convertView;
  }

  /**
   * Views of one row, looked up once by ButterKnife when the row is inflated.
   */
  class ViewHolder {
    @BindView(R.id.tv_name)
    MicrosoftYaHeiUIBoldTextView tvName;
    @BindView(R.id.tv_content)
    MicrosoftYaHeiUIBoldTextView tvContent;
    @BindView(R.id.tv_num)
    MicrosoftYaHeiUIBoldTextView tvNum;
    @BindView(R.id.iv_cover)
    ImageView ivIamge;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

}
