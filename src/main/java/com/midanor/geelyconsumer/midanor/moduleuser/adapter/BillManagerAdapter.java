/*
 * Shows a list of BillBean invoice entries as editable rows in a RecyclerView. Each bind picks a
 * personal or company layout from the invoice type, and shows either a default label or an
 * unchecked checkbox. Clicks on the checkbox, delete and edit all go to one listener with the row
 * position and the clicked view. The adapter keeps the caller's list and reads it on every bind
 * and count.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.BillBean;

import java.util.List;

public class BillManagerAdapter extends RecyclerView.Adapter<BillViewHolder> {

    /**
     * Read directly by position in onBindViewHolder, and its size is the item count, so it must
     * not be null.
     */
    private List<BillBean> mList;
    private Context context;
    private OnItemClickListener listener;

    public BillManagerAdapter(Context context, List<BillBean> mList, OnItemClickListener listener) {
        this.mList = mList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dt_u_item_bill_manager, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BillViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(layoutParams);

        // getInvoiceType must not be null, since equals is called on it. "1" takes the personal
        // branch; any other value, including an empty string, takes the company branch.
        if (mList.get(position).getInvoiceType().equals("1")) {
            holder.llNum.setVisibility(View.GONE);
            holder.tvInfo.setVisibility(View.VISIBLE);
            holder.tvType.setText("个人");
            // In the personal branch the tax number goes into tvInfo, and the number row is
            // hidden.
            holder.tvInfo.setText(mList.get(position).getOrgTaxNo());
            holder.tvTitle.setText(mList.get(position).getTitle());
            // An isDefault of 0 shows the default label and hides the checkbox; any other value,
            // for example 1, shows the checkbox instead.
            if (mList.get(position).getIsDefault() == 0) {
                holder.tvIsDefault.setVisibility(View.VISIBLE);
                holder.cbCheck.setVisibility(View.GONE);
            } else {
                holder.tvIsDefault.setVisibility(View.GONE);
                holder.cbCheck.setVisibility(View.VISIBLE);
                // Reset on each bind, so a checked state from a recycled row does not carry over
                // to the new item.
                holder.cbCheck.setChecked(false);
            }
        } else {
            holder.tvType.setText("公司");
            holder.tvTitle.setText(mList.get(position).getTitle());
            holder.tvInfo.setVisibility(View.GONE);
            holder.llNum.setVisibility(View.VISIBLE);
            // In the company branch the tax number goes into the number row, and tvInfo is hidden.
            holder.tvNumber.setText(mList.get(position).getOrgTaxNo());
            if (mList.get(position).getIsDefault() == 0) {
                holder.tvIsDefault.setVisibility(View.VISIBLE);
                holder.cbCheck.setVisibility(View.GONE);
            } else {
                holder.tvIsDefault.setVisibility(View.GONE);
                holder.cbCheck.setVisibility(View.VISIBLE);
                holder.cbCheck.setChecked(false);
            }
        }
        // The final position captured at bind time is passed to the listener; all three buttons
        // call the same method, so the receiver must tell them apart by the view it gets.
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemListener(position, v);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemListener(position, v);
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemListener(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A single callback for every row action, taking the row position and the clicked view.
     */
    public interface OnItemClickListener {
        void onItemListener(int position, View view);
    }
}
