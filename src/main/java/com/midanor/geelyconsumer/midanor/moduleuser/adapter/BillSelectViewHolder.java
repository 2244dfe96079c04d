/*
 * Holds the views of one invoice-selection row, filled by ButterKnife from the annotated ids when
 * the holder is built.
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

class BillSelectViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_type)
    MicrosoftYaHeiUIBoldTextView tvType;
    @BindView(R.id.tv_isDefault)
    MicrosoftYaHeiUIBoldTextView tvIsDefault;
    @BindView(R.id.tv_title)
    SofiaProTextView tvTitle;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.tv_num)
    SofiaProTextView tvNum;

    public BillSelectViewHolder(View view) {
        super(view);
        // The Unbinder returned here is not kept, so the bound fields stay set for the holder's
        // lifetime.
        ButterKnife.bind(this, view);
    }

}
