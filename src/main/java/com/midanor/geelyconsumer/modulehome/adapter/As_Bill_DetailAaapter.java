/*
 * Shows the work items of one bill in a RecyclerView, one as_item_row per item. onCreateViewHolder
 * inflates a row, and MyViewHolder caches its views. onBindViewHolder writes each item's name,
 * hours and price; rows have no click handling.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.As_Bill_DetailBean;

import java.util.List;

/** The work items of a bill: name, hours and price. */
public class As_Bill_DetailAaapter extends RecyclerView.Adapter<As_Bill_DetailAaapter.MyViewHolder> {

    private final Context context;
    private final List<As_Bill_DetailBean.item> list;

    public As_Bill_DetailAaapter(Context context, List<As_Bill_DetailBean.item> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.as_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final As_Bill_DetailBean.item bean = list.get(position);
        // A null name shows as an empty title instead of the text "null".
        holder.title.setText(bean.getMaintainItemName() == null ? "" : bean.getMaintainItemName());
        // When hours are null the whole detail line is blank, label included. Otherwise, e.g.
        // hours 1.5 shows the hours label followed by 1.5.
        holder.detail.setText(bean.getMaintainHours() == null ? "" : "工时：" + bean.getMaintainHours().toPlainString());
        // A null price is written as 0 after the currency sign; toPlainString avoids exponent
        // notation.
        holder.extra.setText("￥" + (bean.getPrice() == null ? "0" : bean.getPrice().toPlainString()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView detail;
        TextView extra;
        Button button;

        MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.row_title);
            detail = (TextView) itemView.findViewById(R.id.row_detail);
            extra = (TextView) itemView.findViewById(R.id.row_extra);
            button = (Button) itemView.findViewById(R.id.row_button);
        }
    }
}
