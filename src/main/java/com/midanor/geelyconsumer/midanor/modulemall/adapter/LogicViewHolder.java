/*
 * Holds the type, time and name text views of a message row that MessageTypeAdapter creates when
 * its type is "2". ButterKnife.bind fills them from the inflated view, and tvName receives the
 * message content.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

class LogicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_type)
    SofiaProTextView tvType;
    @BindView(R.id.tv_time)
    SofiaProTextView tvTime;
    @BindView(R.id.tv_good_name)
    SofiaProTextView tvName;

    public LogicViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
