/*
 * Holds the six views of a dealer row, bound by ButterKnife in the constructor.
 * DriverDealerListAdapter fills them, and both dealer layouts it inflates must contain every one
 * of these ids for binding to succeed.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

class DealerViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is the tap target: the adapter attaches its click listener here rather than to the
     * whole row.
     */
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_dealer_name)
    MicrosoftYaHeiUIBoldTextView tvDealerName;
    @BindView(R.id.tv_dealer_distance)
    MicrosoftYaHeiUIBoldTextView tvDistance;
    @BindView(R.id.tv_phone)
    SofiaProTextView tvPhone;
    @BindView(R.id.tv_address)
    SofiaProTextView tvAddress;
    @BindView(R.id.tv_time)
    SofiaProTextView tvTime;

    public DealerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
