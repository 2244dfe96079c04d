/*
 * Shows BillBean invoice entries as selectable rows in a RecyclerView. A tap anywhere on a row's
 * info area reports that row's position to the listener. Each bind sets the title, a personal or
 * company type with the tax number only for companies, and a default label when isDefault is 0.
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

public class BillSelectAdapter extends RecyclerView.Adapter<BillSelectViewHolder> {

    private List<BillBean> mList;
    private Context context;
    private OnItemClickListener listener;

    public BillSelectAdapter(Context context, List<BillBean> mList, OnItemClickListener listener) {
        this.mList = mList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BillSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dt_u_item_bill_select, parent, false);
        return new BillSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BillSelectViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(layoutParams);
        // The position captured at bind time is reported, so a row that moves without a rebind
        // still reports its old position.
        holder.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemListener(position, v);
            }
        });
        holder.tvTitle.setText(mList.get(position).getTitle());
        // An invoice type of "1" counts as personal and hides the tax-number row; any other value
        // shows it with getOrgTaxNo. getInvoiceType must not be null.
        if(mList.get(position).getInvoiceType().equals("1")){
            holder.llNumber.setVisibility(View.GONE);
            holder.tvType.setText("个人");
        }else{
            holder.llNumber.setVisibility(View.VISIBLE);
            holder.tvNum.setText(mList.get(position).getOrgTaxNo());
            holder.tvType.setText("公司");
        }
        // Only an isDefault of 0 shows the default label; every other value hides it.
        if (mList.get(position).getIsDefault() == 0) {
            holder.tvIsDefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsDefault.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemListener(int position, View view);
    }

}
