/*
 * Holds the nine views of one review row, bound by ButterKnife in the constructor.
 * EvaluateListAdapter fills them on each bind, including the nested image list and its two paging
 * arrows.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.CircleImageView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.view.RatingBar;

class EvaluateViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lv_context)
    SofiaProTextView lvContent;
    /**
     * This horizontal list of review images gets its own layout manager and adapter from the outer
     * adapter on every bind.
     */
    @BindView(R.id.rl_images)
    RecyclerView rlImages;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    SofiaProTextView tvName;
    @BindView(R.id.tv_time)
    SofiaProTextView tvTime;
    @BindView(R.id.rt_bar)
    RatingBar rtBar;
    @BindView(R.id.iv_scroll_left)
    ImageView ivScrollLeft;
    @BindView(R.id.iv_scroll_right)
    ImageView ivScrollRight;
    /**
     * Wraps the image strip and its arrows; it is hidden when a review has no images.
     */
    @BindView(R.id.ll_image)
    LinearLayout llImage;

    public EvaluateViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
