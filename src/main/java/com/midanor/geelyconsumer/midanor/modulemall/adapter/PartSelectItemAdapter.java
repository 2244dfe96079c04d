/*
 * Binds one attribute group's options into checkbox cells of a RecyclerView. Each cell's tick
 * comes from isSelect, and whether it can be tapped comes from isChecked, with disabled options
 * drawn at half opacity. Taps go to the OnReItemClickListener with the cell position, and the
 * adapter changes no state itself. The listener must update the SkuAttributes and have the grid
 * rebound for a new selection to show.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.bean.SkuAttributes;

import java.util.List;

public class PartSelectItemAdapter extends RecyclerView.Adapter<PartSelectViewHolder> {

    private Context mContext;
    private List<SkuAttributes> mList;
    private OnReItemClickListener listener;

    public PartSelectItemAdapter(Context context, List<SkuAttributes> list, OnReItemClickListener itemClickListener) {
        mContext = context;
        mList = list;
        listener = itemClickListener;
    }

    @Override
    public PartSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dt_m_item_grid_item, viewGroup, false);
        return new PartSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PartSelectViewHolder viewHolder, final int position) {

        viewHolder.cbItem.setChecked(mList.get(position).isSelect());

        // Two separate flags: isSelect drives the tick, isChecked drives enablement and opacity,
        // so isChecked false gives alpha 0.5 and a box that can't be tapped.
        if (mList.get(position).isChecked()) {
            viewHolder.cbItem.setAlpha(1.0f);
        } else {
            viewHolder.cbItem.setAlpha(0.5f);
        }
        viewHolder.cbItem.setEnabled(mList.get(position).isChecked());

        viewHolder.cbItem.setText("  " + mList.get(position).getTag());
        viewHolder.cbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position,v);
            }
        });
    }

    public interface OnReItemClickListener {
        void onClick(int position, View v);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
