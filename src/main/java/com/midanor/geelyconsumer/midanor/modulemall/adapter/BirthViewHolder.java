/*
 * Holds three text views for one list row, found by id with ButterKnife when the holder is
 * constructed, so an adapter can fill them right after creating it.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

class BirthViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_type)
    SofiaProTextView tvType;
    @BindView(R.id.tv_content)
    SofiaProTextView tvContent;
    @BindView(R.id.tv_time)
    SofiaProTextView tvTime;

    public BirthViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
