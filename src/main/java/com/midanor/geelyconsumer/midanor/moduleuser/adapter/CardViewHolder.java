/*
 * Holds the views of one card row, such as number, type, time limit, condition, date, amount,
 * direction, address and a check area, filled by ButterKnife from the annotated ids when the
 * holder is built.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

class CardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_num)
    SofiaProTextView tvNum;
    @BindView(R.id.tv_type_name)
    MicrosoftYaHeiUIBoldTextView tvTypeName;
    @BindView(R.id.tv_time_limit)
    MicrosoftYaHeiUIBoldTextView tvTimeLimit;
    @BindView(R.id.tv_use_condition)
    MicrosoftYaHeiUIBoldTextView tvUseCondition;
    /**
     * Bound from tv_use_date even though the field is named tvDate.
     */
    @BindView(R.id.tv_use_date)
    MicrosoftYaHeiUIBoldTextView tvDate;
    /**
     * Bound from tv_replace_money even though the field is named tvMoney.
     */
    @BindView(R.id.tv_replace_money)
    MicrosoftYaHeiUIBoldTextView tvMoney;
    @BindView(R.id.tv_direction)
    MicrosoftYaHeiUIBoldTextView tvDirection;
    @BindView(R.id.tv_address)
    MicrosoftYaHeiUIBoldTextView tvAddress;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;

    public CardViewHolder(View view) {
        super(view);
        // All eleven ids must exist in the inflated row, or binding throws and the holder is not
        // created.
        ButterKnife.bind(this, view);
    }
}
