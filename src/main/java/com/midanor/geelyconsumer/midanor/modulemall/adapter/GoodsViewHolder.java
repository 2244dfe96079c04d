/*
 * Holds the views of one goods row for GoodListAdapter: the image, price, name and the clickable
 * info area. ButterKnife.bind in the constructor fills the annotated fields from the inflated
 * view, which is why the fields are not private.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

class GoodsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_price)
    SofiaProTextView tvPrice;
    @BindView(R.id.tv_name)
    MicrosoftYaHeiUIBoldTextView tvName;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    public GoodsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
