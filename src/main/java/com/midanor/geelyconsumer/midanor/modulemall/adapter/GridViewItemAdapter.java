/*
 * Shows SKU attribute values as a RecyclerView of checkboxes, where at most one row, the one at
 * checkPosition, is shown checked. Each bind sets a row's checked, enabled and alpha state from
 * checkPosition and the item's isChecked() flag. Clicks are then reported through
 * OnMyClickListener with the new checked state, the position and the attribute value.
 * setCheckPosition alone does not redraw anything, so rows pick up the new selection on their next
 * bind.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.bean.SkuAttributes;

import java.util.List;

public class GridViewItemAdapter extends RecyclerView.Adapter<GridViewHolder> {
    private Context mContext;
    private List<SkuAttributes> mList;
    /**
     * -1 matches no position, so no row starts checked.
     */
    private int checkPosition = -1;
    private int unCheckPosition = -1;

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    public void setUnCheckPosition(int unCheckPosition) {
        this.unCheckPosition = unCheckPosition;
    }

    public GridViewItemAdapter(Context mContext, List<SkuAttributes> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        mOnMyClickListener = onMyClickListener;
    }

    private OnMyClickListener mOnMyClickListener;

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dt_m_item_grid_item, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, final int position) {
        Log.e("position", position + "----------" + mList.get(position).isChecked());
        // Holders are recycled, so any row other than checkPosition is cleared here and the row at
        // checkPosition is checked. Otherwise it could keep the checked state of the row it showed before.
        if (checkPosition != position) {
            holder.cbItem.setChecked(false);
        } else {
            holder.cbItem.setChecked(true);
        }
        // isChecked() decides availability. A false item is disabled, dimmed to half alpha and
        // unchecked even at checkPosition; for example, checkPosition 2 with item 2 false shows an
        // unchecked, disabled box.
        if (mList.get(position).isChecked()) {
            holder.cbItem.setEnabled(true);
            holder.cbItem.setAlpha(1f);
        } else {
            holder.cbItem.setEnabled(false);
            holder.cbItem.setChecked(false);
            holder.cbItem.setAlpha(0.5f);
        }
        holder.cbItem.setText("  " + mList.get(position).getAttrVal());
        holder.cbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles before its click listener runs, so isChecked() here is the
                // state after the tap. setOnMyClickListener must have been called first.
                mOnMyClickListener.onClick(holder.cbItem.isChecked(), position, mList.get(position).getAttrVal());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
