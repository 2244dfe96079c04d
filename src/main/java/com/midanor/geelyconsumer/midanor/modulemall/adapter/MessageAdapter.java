/*
 * Lists MessageBean summaries in a RecyclerView, one dt_h_item_message row each, showing a theme
 * label, a count badge, HTML-stripped content and a formatted time. Rows are bound from mList by
 * position. Taps on the item layout go to the OnItemClickListener passed to the constructor,
 * together with the bound position.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.GlobalConstant;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.modulemall.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    private Context context;
    private List<MessageBean> mList;

    public interface OnItemClickListener {
        void onItemListener(int position, View view);
    }

    private OnItemClickListener listener;

    public MessageAdapter(Context context, List<MessageBean> mList, OnItemClickListener listener) {
        this.context = context;
        this.mList = mList;
        this.listener = listener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dt_h_item_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(lp);
        // The theme value is the key looked up in GlobalConstant.MESSAHELIST, and the result is
        // the label shown.
        holder.tvType.setText(GlobalConstant.MESSAHELIST.get(mList.get(position).getTheme()));
        // The count arrives as a string and is parsed, so null or non-numeric text throws. The
        // badge shows only when the count is above zero, so "3" shows 3 and "0" hides it. Both
        // branches set visibility because a recycled row may carry the other state.
        if (Integer.parseInt(mList.get(position).getCount()) > 0) {
            holder.llCardNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(mList.get(position).getCount());
        } else {
            holder.llCardNum.setVisibility(View.GONE);
        }
        holder.tvContent.setText(Tools.deleteHtml(mList.get(position).getContent()));
        holder.tvTime.setText(FormatUtil.stampToDate(mList.get(position).getTime()));
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null; it receives the position captured at bind time.
                listener.onItemListener(position, v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
