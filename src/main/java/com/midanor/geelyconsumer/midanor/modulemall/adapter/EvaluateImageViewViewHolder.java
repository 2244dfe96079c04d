/*
 * Holds the single image view of an evaluation image row, found by ButterKnife in the constructor
 * so EvaluateImageAdapter can load into it and attach its tap listener.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;

class EvaluateImageViewViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_info)
    ImageView ivInfo;

    public EvaluateImageViewViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
