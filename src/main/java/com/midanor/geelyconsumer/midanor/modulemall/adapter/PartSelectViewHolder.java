/*
 * Holds the one checkbox of an option cell; ButterKnife fills it from cb_item when
 * PartSelectItemAdapter creates the holder.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;

class PartSelectViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cb_item)
    CheckBox cbItem;

    public PartSelectViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
