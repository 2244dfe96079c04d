/*
 * Holds the views of one MessageAdapter row: the theme label, count text and its container,
 * content, time and the clickable item layout. ButterKnife.bind in the constructor fills each
 * annotated field from the inflated view. llCardNum is the container that MessageAdapter shows or
 * hides by count.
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

class MessageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_type)
    MicrosoftYaHeiUIBoldTextView tvType;
    @BindView(R.id.tv_num)
    SofiaProTextView tvNum;
    @BindView(R.id.ll_card_num)
    LinearLayout llCardNum;
    @BindView(R.id.tv_content)
    SofiaProTextView tvContent;
    @BindView(R.id.tv_time)
    SofiaProTextView tvTime;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    public MessageViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
