/*
 * Holds the type, time and content text views of one RecyclerView row, each bound by id in the row
 * view when the holder is built.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

class ReservationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_type)
    SofiaProTextView tvType;
    @BindView(R.id.tv_time)
    SofiaProTextView tvTime;
    @BindView(R.id.tv_content)
    SofiaProTextView tvContent;

    public ReservationViewHolder(View viewItem) {
        super(viewItem);
        // Binding runs in the constructor, so the row layout must contain all three ids with
        // matching view classes.
        ButterKnife.bind(this, viewItem);
    }
}
