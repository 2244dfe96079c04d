/*
 * Holds the views of one address row for a RecyclerView; ButterKnife fills the fields from the
 * annotated ids when the holder is built.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

class AddressSelectViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_default)
    MicrosoftYaHeiUIBoldTextView tvDefault;
    @BindView(R.id.tv_name)
    MicrosoftYaHeiUIBoldTextView tvName;
    @BindView(R.id.tv_phone)
    SofiaProTextView tvPhone;
    @BindView(R.id.tv_address)
    SofiaProTextView tvAddress;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    public AddressSelectViewHolder(View view) {
        super(view);
        // Binding in the constructor sets the fields before any adapter binds data; the returned
        // Unbinder is discarded, so the fields are never cleared.
        ButterKnife.bind(this, view);
    }
}
