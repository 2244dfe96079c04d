/*
 * A ListView adapter that draws each OrderItems entry of one order as a row. Each row shows an
 * image, name, attribute text, quantity, deposit and price, and may also show a refund label.
 * getView reuses rows through a ViewHolder kept in the row's tag and divides fee strings by 100
 * before formatting them. It picks the label from the order-level status, type and unpaid amount
 * given to the constructor, together with each item's aftermarket id and status. Taps on a
 * clickable label go to the OnItemListener along with the row position.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.OrderItems;

import java.util.List;
import java.util.Map;

public class VehicleOrderDetailAdapter extends ArrayAdapter {

    /**
     * Receives taps on the refund labels that getView makes clickable.
     */
    private OnItemListener listener;

    private Context mContext;
    private List<OrderItems> mList;
    /**
     * These order-level values are shared by every row. getView compares status and type as
     * strings and parses notPaid as a float.
     */
    private String orderStatus;
    private String orderType;
    private String notPaid;

    /**
     * getView calls equals on type and status without a null check, so both need non-null values.
     * notPay may be null or empty.
     */
    public VehicleOrderDetailAdapter(Context context, List<OrderItems> list,String status,String type,String notPay,OnItemListener restoreListener) {
        // Resource 0 is passed because getView inflates its own layout. The base class still keeps
        // the list for its count and item lookups.
        super(context, 0, list);

        mContext = context;
        mList = list;
        orderStatus = status;
        listener = restoreListener;
        orderType = type;
        notPaid = notPay;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder=null;
        // A null convertView means there is no row to reuse. The code inflates one, binds a
        // ViewHolder to it and keeps the holder in the tag, so later calls skip the id lookups.
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.dt_m_item_vehicle_order_detail, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(mContext).load(mList.get(position).getItemImage()).into(holder.ivCover);
        holder.tvCarName.setText(mList.get(position).getItemName());
        // The deposit string is parsed as a double and divided by 100, so "1500000" gives 15000.0
        // to formatDouble. A null or non-numeric deposit makes parseDouble throw.
        holder.tvItemPrice.setText("定金 ￥" + FormatUtil.formatDouble(Double.parseDouble(mList.get(position).getDepositFee())/100));
        // The origin fee is optional. An empty or null value clears the price text, so a reused
        // row does not keep an earlier row's price.
        if (!TextUtils.isEmpty(mList.get(position).getOriginFee())){
            holder.tvPrice.setText("价格 ￥"
                    + FormatUtil.formatDouble(Double.parseDouble(mList.get(position).getOriginFee()) / 100));
        } else {
            holder.tvPrice.setText("");
        }

        String allAttribute = "";
        // Walks each attribute group and appends every key:value pair with a trailing semicolon.
        // For example, a group {color=red} gives "color:red;". The null check in the loop
        // condition ends the loop at once when the list is null.
        for (int j=0;mList.get(position).getAttributeMap() != null && j<mList.get(position).getAttributeMap().size();j++){
            if (mList.get(position).getAttributeMap() != null && mList.get(position).getAttributeMap().get(j).getAttributeMap().size() > 0) {
                for (Map.Entry<String, String> entry : mList.get(position).getAttributeMap().get(j).getAttributeMap().entrySet()) {
                    allAttribute = allAttribute + entry.getKey() + ":" + entry.getValue() + ";";
                }
            }
        }
        // String concatenation writes a null key or value as the text "null", and this replace
        // strips it.
        holder.tvContent.setText(allAttribute.replace("null",""));
        holder.tvNum.setText("x " + mList.get(position).getQuantity());

        //订单状态判断显示 退款 退款中 退款完成
        holder.tvOrderStatus.setVisibility(View.GONE);
        holder.ivRight.setVisibility(View.GONE);
        // The refund offer needs three things: no aftermarket id, order type "0", and a notPaid
        // that parses above zero. If any part fails, the aftermarket-status branch below is tried
        // instead. For example, notPaid "0" falls through.
        if (TextUtils.isEmpty(mList.get(position).getOrderAftermarketId()) && orderType.equals("0")
                && !TextUtils.isEmpty(notPaid) && Float.parseFloat(notPaid) > 0) {

            // Only order statuses "2" through "5" show the red, clickable refund label with the
            // arrow. Other statuses leave the row without a label.
            if (orderStatus.equals("2") || orderStatus.equals("3") || orderStatus.equals("4") || orderStatus.equals("5")){
                holder.tvOrderStatus.setVisibility(View.VISIBLE);
                holder.tvOrderStatus.setText("退款");
                holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.interactiveRed));
                holder.ivRight.setVisibility(View.VISIBLE);
                holder.tvOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the final parameter captured here. The listener is set again
                        // on each bind that reaches this branch, so a tap reports the row that is
                        // currently shown.
                        listener.onItemListener(v,position);
                    }
                });

            }

        } else if (!TextUtils.isEmpty(mList.get(position).getAftermarketStatus())) {

            // This branch handles an item with an aftermarket id, or an order outside the
            // refund-offer case, whose aftermarket status is not empty.
            String status = mList.get(position).getAftermarketStatus();

            if (status.equals("4")) {//退款完成
                holder.tvOrderStatus.setVisibility(View.VISIBLE);
                holder.tvOrderStatus.setText("退款完成");
                holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.informativeBlue));
                holder.ivRight.setVisibility(View.GONE);

            } else if (status.equals("-1")) {
                // Status "-1" shows no label. Any other non-empty status besides "4" falls to the
                // in-progress branch.
                holder.tvOrderStatus.setVisibility(View.GONE);
                holder.ivRight.setVisibility(View.GONE);

            } else {
                // Every remaining status, for example "1", shows the red in-progress label with
                // the arrow and reports taps the same way the refund label does.
                holder.tvOrderStatus.setVisibility(View.VISIBLE);
                holder.tvOrderStatus.setText("退款中");
                holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.interactiveRed));
                holder.ivRight.setVisibility(View.VISIBLE);
                holder.tvOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemListener(v, position );
                    }
                });

            }

        }

        return convertView;
    }

    /**
     * The row holder kept in the convertView tag. ButterKnife fills its fields through
     * VehicleOrderDetailAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        MicrosoftYaHeiUIBoldTextView tvCarName;
        @BindView(R.id.tv_content)
        MicrosoftYaHeiUIBoldTextView tvContent;
        @BindView(R.id.tv_num)
        MicrosoftYaHeiUIBoldTextView tvNum;
        @BindView(R.id.tv_item_price)
        SofiaProTextView tvItemPrice;
        @BindView(R.id.tv_price)
        SofiaProTextView tvPrice;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.iv_order_detail_right)
        ImageView ivRight;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);

        }
    }

    /**
     * The callback for taps on a row's refund label. It receives the tapped view and the row's
     * position in the list.
     */
    public interface OnItemListener {
        void onItemListener(View v, int position);
    }

}
