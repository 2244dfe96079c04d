/*
 * Holds the type, point-count and time text views of one points-record row. They are looked up
 * from the item view once, when the holder is created.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

class PointViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_type)
    SofiaProTextView tyType;
    @BindView(R.id.tv_point_num)
    SofiaProTextView tvPointNum;
    @BindView(R.id.tv_time)
    SofiaProTextView tvTime;

    public PointViewHolder(View itemView) {
        super(itemView);
        // Binding runs after super so itemView is set. It fills the three annotated fields.
        ButterKnife.bind(this, itemView);
    }

}
