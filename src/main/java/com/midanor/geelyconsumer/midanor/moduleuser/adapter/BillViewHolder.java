/*
 * Holds the views of one editable invoice row, including the checkbox, edit and delete controls,
 * filled by ButterKnife when the holder is built.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

class BillViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_edit)
    MicrosoftYaHeiUIBoldTextView tvEdit;
    @BindView(R.id.tv_delete)
    MicrosoftYaHeiUIBoldTextView tvDelete;
    @BindView(R.id.tv_type)
    MicrosoftYaHeiUIBoldTextView tvType;
    @BindView(R.id.tv_isDefault)
    MicrosoftYaHeiUIBoldTextView tvIsDefault;
    @BindView(R.id.tv_title)
    SofiaProTextView tvTitle;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_number)
    SofiaProTextView tvNumber;
    @BindView(R.id.tv_info)
    SofiaProTextView tvInfo;

    public BillViewHolder(View view) {
        super(view);
        // Binding happens once per holder, so recycled rows reuse these same view references; the
        // returned Unbinder is discarded.
        ButterKnife.bind(this, view);
    }
}
