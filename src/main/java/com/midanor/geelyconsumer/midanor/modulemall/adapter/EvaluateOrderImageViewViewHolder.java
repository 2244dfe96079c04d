/*
 * Holds an image, a delete icon and an add container for one row, all found by ButterKnife in the
 * constructor, so every id must exist in whatever layout the holder wraps.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;

class EvaluateOrderImageViewViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    public EvaluateOrderImageViewViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
