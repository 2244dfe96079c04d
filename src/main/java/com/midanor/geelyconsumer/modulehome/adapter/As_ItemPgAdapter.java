/*
 * Lists the work items of a reservation in a RecyclerView, one as_item_row per item, with no click
 * handling. onCreateViewHolder inflates the row and MyViewHolder caches its views.
 * onBindViewHolder writes the item name into the title and its price into the detail line.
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
import com.midanor.geelyconsumer.modulehome.bean.AsMyRerDetailBean;

import java.util.List;

/** The work items of a reservation: name and price. */
public class As_ItemPgAdapter extends RecyclerView.Adapter<As_ItemPgAdapter.MyViewHolder> {

    private final Context context;
    private final List<AsMyRerDetailBean.ItemBean> list;

    public As_ItemPgAdapter(Context context, List<AsMyRerDetailBean.ItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.as_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AsMyRerDetailBean.ItemBean bean = list.get(position);
        // A null item name shows as an empty title.
        holder.title.setText(bean.getMaintainItemName() == null ? "" : bean.getMaintainItemName());
        // The price is appended to the currency sign by plain concatenation, so its own string
        // form decides the text. The extra line is never written by this adapter.
        holder.detail.setText("￥" + bean.getPrice());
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
