/*
 * Shows a list of ElementBean goods in a RecyclerView, one dt_m_item_goods row each, with name,
 * price and main image. onCreateViewHolder inflates the row into a GoodsViewHolder, and
 * onBindViewHolder fills it from mList at the same position. Taps on the row's info area go to the
 * OnItemClickListener given to the constructor. The adapter keeps the caller's list, whose size
 * drives getItemCount.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ElementBean;

import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter<GoodsViewHolder> {

    private Context mContext;
    private List<ElementBean> mList;

    public interface OnItemClickListener {
        void onItemListener(int position, View view);
    }

    private OnItemClickListener listener;

    public GoodListAdapter(Context mContext, List<ElementBean> mList, OnItemClickListener listener) {
        this.mList = mList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dt_m_item_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, final int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(lp);
        holder.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound. The listener must be
                // non-null, since it is called without a check.
                listener.onItemListener(position, v);
            }
        });
        holder.tvName.setText(mList.get(position).getName());
        // The price is a string scaled by 100. Null or empty becomes 0; otherwise it is parsed, so
        // non-numeric text throws NumberFormatException. For example, "1999" becomes 19.99 after
        // the division before it is formatted.
        float price = mList.get(position).getPrice() == null || mList.get(position).getPrice().equals("") ? 0 : Float.parseFloat(mList.get(position).getPrice());
        String strPrice = FormatUtil.formatDouble(price / 100);
        holder.tvPrice.setText("￥  " + strPrice);
        Tools.loadImg(mContext, mList.get(position).getMainImage(), R.drawable.dt_placeholder_goods, holder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
