/*
 * Holds the single CheckBox of an option row for GridViewItemAdapter; ButterKnife.bind fills
 * cbItem from the inflated view.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;

class GridViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cb_item)
    CheckBox cbItem;

    public GridViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
