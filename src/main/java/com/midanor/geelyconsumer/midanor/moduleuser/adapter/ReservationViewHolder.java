/*
 * Holds the status, name, phone, dealer and time text views of one appointment row. Both
 * appointment layouts must provide these five ids, since one holder class serves both.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

class ReservationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_status)
    MicrosoftYaHeiUIBoldTextView tvStatus;
    @BindView(R.id.tv_name)
    MicrosoftYaHeiUIBoldTextView tvName;
    @BindView(R.id.tv_number)
    SofiaProTextView tvNumber;
    @BindView(R.id.tv_city)
    MicrosoftYaHeiUIBoldTextView tvCity;
    @BindView(R.id.tv_time)
    MicrosoftYaHeiUIBoldTextView tvTime;

    public ReservationViewHolder(View itemView) {
        super(itemView);
        // Binding after super fills the five annotated fields from this row's view.
        ButterKnife.bind(this, itemView);
    }
}
