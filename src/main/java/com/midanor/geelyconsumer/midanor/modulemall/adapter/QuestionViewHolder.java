/*
 * Holds four text views of one RecyclerView row, each found by id in the row view when the holder
 * is built.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

class QuestionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_type)
    SofiaProTextView tvType;
    @BindView(R.id.tv_time)
    SofiaProTextView tvTime;
    @BindView(R.id.tv_content)
    SofiaProTextView tvContent;
    @BindView(R.id.tv_next)
    SofiaProTextView tvNext;

    public QuestionViewHolder(View viewItem) {
        super(viewItem);
        // ButterKnife.bind fills the four @BindView fields from viewItem. A row layout that lacks
        // any of these ids, or has a view of another class under one of them, throws here, not on
        // first use.
        ButterKnife.bind(this, viewItem);
    }
}
