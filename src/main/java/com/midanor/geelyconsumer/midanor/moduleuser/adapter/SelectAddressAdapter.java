/*
 * Supplies a RecyclerView with one address row per RspAddressBean in the list given at
 * construction. Each row is inflated from dt_u_item_address_select into an AddressSelectViewHolder
 * and filled with the receiver name, a joined address, the mobile number and a default badge. Taps
 * on a row's llInfo area go to the listener passed in, together with the row position.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspAddressBean;

import java.util.List;

/**
 * 地址列表页面
 */

public class SelectAddressAdapter extends RecyclerView.Adapter<AddressSelectViewHolder> {

    /**
     * The caller's list is stored by reference, so getItemCount and onBindViewHolder read that
     * same list.
     */
    private List<RspAddressBean> mList;
    private Context context;
    private OnItemClickListener listener;

    public SelectAddressAdapter(Context context, List<RspAddressBean> list, OnItemClickListener listener) {
        mList = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public AddressSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dt_u_item_address_select, parent,
                false);
        return new AddressSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddressSelectViewHolder holder, final int position) {

        ViewGroup.LayoutParams lp;

        lp = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(lp);

        // Each bind replaces the previous click listener, and the new one reports the position
        // captured at that bind.
        holder.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException on tap if the adapter was built with a null
                // listener.
                listener.onItemClickListener(v, position);
            }
        });

        holder.tvName.setText(mList.get(position).getReceiverName());

        // Parts are joined in the order province, city, district, details with no separator, and
        // null parts are skipped; for example "P", null, "D", "12" gives "PD12", and all null
        // gives an empty string.
        String tvAddress = "";
        if (mList.get(position).getProvince() != null) {
            tvAddress = tvAddress + mList.get(position).getProvince();
        }
        if (mList.get(position).getCity() != null) {
            tvAddress = tvAddress + mList.get(position).getCity();
        }
        if (mList.get(position).getDistrict() != null) {
            tvAddress = tvAddress + mList.get(position).getDistrict();
        }
        if (mList.get(position).getDetails() != null) {
            tvAddress = tvAddress + mList.get(position).getDetails();
        }

        holder.tvAddress.setText(tvAddress);
        holder.tvPhone.setText(mList.get(position).getMobile());
        // Only a flag of 1 shows the badge; any other value hides it with GONE, so it takes no
        // space.
        if (mList.get(position).getIsDefault() == 1) {
            holder.tvDefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvDefault.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);
    }
}
