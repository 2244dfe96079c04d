/*
 * Lists the time slots of one day in a RecyclerView, one as_item_row per slot. The selection state
 * lives in each bean's isAppoint value, which drives both the row's label and its background. A
 * tap on any slot that is not full hands its position to the owning As_SelectStation activity's
 * refresh method. That method decides the new selection; this adapter changes no bean itself.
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
import android.graphics.Color;
import com.midanor.geelyconsumer.modulehome.activity.As_SelectStation;
import com.midanor.geelyconsumer.modulehome.bean.AsappointDicCountBean;

import java.util.List;

/** The slots of a day; a tap on a free slot chooses it (isAppoint 2 = chosen, 1 = free, 0 = full). */
public class As_SelectStationAdapter extends RecyclerView.Adapter<As_SelectStationAdapter.MyViewHolder> {

    /**
     * This is typed as As_SelectStation so that refresh can be called on it. It is also used to
     * inflate rows.
     */
    private final As_SelectStation context;
    private final List<AsappointDicCountBean> list;

    public As_SelectStationAdapter(As_SelectStation context, List<AsappointDicCountBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.as_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AsappointDicCountBean bean = list.get(position);
        // Full slots (isAppoint 0) get a not-bookable notice appended to the slot text; any other
        // value shows the slot text alone.
        holder.title.setText(bean.getWorkSon() + (bean.getIsAppoint() == 0 ? "（预约已满，不可预约）" : ""));
        // The background is set in both cases, so a recycled row that was highlighted loses its
        // colour when it is bound to an unchosen slot. Only the value 2 is highlighted.
        holder.itemView.setBackgroundColor(bean.getIsAppoint() == 2 ? Color.rgb(0xBB, 0xDE, 0xFB) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAppoint is read from the captured bean at click time. Only full slots ignore
                // taps, so tapping the slot that is already chosen (2) still calls refresh.
                if (bean.getIsAppoint() != 0) {
                    context.refresh(holder.getAdapterPosition());
                }
            }
        });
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
