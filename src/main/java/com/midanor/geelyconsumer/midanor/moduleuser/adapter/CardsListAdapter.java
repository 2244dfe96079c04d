/*
 * Shows coupon cards in a RecyclerView, alternating two row layouts by position and filling each
 * CardViewHolder from the CardsBean at that position. The type given to the constructor picks the
 * status text for every row: time left, used, or expired. A tap on a row's expand area is passed
 * to the caller's listener along with the position. The bean's isCheck flag decides whether the
 * row is drawn expanded, so a change to that flag shows only after the row is bound again.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.CardsBean;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.TimeUtil;

import java.util.List;

public class CardsListAdapter extends RecyclerView.Adapter<CardViewHolder> {

    private List<CardsBean> mList;
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * 0 shows the time left until expiry, 1 shows used, and 2 shows expired. Any other value
     * leaves tvTimeLimit with whatever text the recycled view already had.
     */
    private int type;

    public interface OnItemClickListener {
        void onItemListener(int position, View v);
    }

    public CardsListAdapter(Context context, List<CardsBean> list, OnItemClickListener clickLis, int type) {
        this.mList = list;
        this.mContext = context;
        this.listener = clickLis;
        this.type = type;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // getItemViewType only ever returns 0 or 1, so these two cases cover every row.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_cards_left, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_cards_right, parent, false);
                break;
            default:
                break;
        }
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(params);
        // The run of spaces indents the first line of the description.
        holder.tvDirection.setText("                    " + mList.get(position).getDescription());
        // The coupon count is a string and must parse as an integer, or parseInt throws. A count
        // of 3 reads "Name   x3", while a count of 1 or 0 shows the name alone.
        if (Integer.parseInt(mList.get(position).getCouponCnt())  > 1) {
            holder.tvTypeName.setText(mList.get(position).getName() + "   x" + mList.get(position).getCouponCnt());
        } else {
            holder.tvTypeName.setText(mList.get(position).getName());
        }
        holder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when this row is bound, so the listener receives the row's
                // position as of that bind.
                listener.onItemListener(position, v);
            }
        });
        holder.tvDate.setText(FormatUtil.stampToDateTime(mList.get(position).getFinishTime())
                + "到期");
        // The fee is a string in cents, so "1250" becomes 12.5 before it is formatted.
        holder.tvMoney.setText(FormatUtil.formatDouble(Double.parseDouble(mList.get(position).getFee())/100));
        if (type == 0) {
            holder.tvTimeLimit.setText(TimeUtil.getTimeFormatText(FormatUtil.stampToDates(mList.get(position).getFinishTime())));
        } else if (type ==1) {
            holder.tvTimeLimit.setText("已使用");
        } else if (type ==2){
            holder.tvTimeLimit.setText("已过期");
        }
        // Condition codes: 0 means no limit, 1 means a minimum spend (conditionFee, also in
        // cents), and 2 means a minimum item count. Any other code leaves the previous text in
        // place.
        if (mList.get(position).getCondition().equals("0")) {
            holder.tvUseCondition.setText("无使用限制");
        } else if (mList.get(position).getCondition().equals("1")){
            holder.tvUseCondition.setText("满" + FormatUtil.formatDouble(Double.parseDouble(mList.get(position).getConditionFee())/100) + "元可以使用");
        } else if (mList.get(position).getCondition().equals("2")) {
            holder.tvUseCondition.setText("满" + mList.get(position).getConditionQuantity() + "件可以使用");
        }
        holder.tvNum.setText("卡券编号：" + mList.get(position).getCouponCode());
        // Expanded rows show the collapse icon and the condition panel. Collapsed rows hide the
        // panel with GONE, so it takes up no space.
        if (mList.get(position).isCheck()) {
            holder.ivCheck.setImageResource(R.drawable.dt_icon_close);
            holder.llCondition.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setImageResource(R.drawable.dt_icon_expand);
            holder.llCondition.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions get view type 1 (right layout) and odd positions get 0 (left layout):
        // position 0 is right, 1 is left, 2 is right.
        return (position%2==0)?1:0;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
