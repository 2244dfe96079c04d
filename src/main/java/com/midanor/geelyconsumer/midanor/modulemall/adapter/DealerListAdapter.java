/*
 * Feeds a list of DealerAddressBean rows into a RecyclerView and alternates two row layouts by
 * position parity. Each bind writes name, address, opening hours, phone and distance text into the
 * holder. A tap on the info area reports the bound position and view to the listener given at
 * construction. Distance text depends on a static location flag read from DealerListFragment at
 * bind time, so the flag must be set before rows are bound or refreshed for distances to appear.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.bean.DealerAddressBean;
import com.midanor.geelyconsumer.midanor.modulemall.fragment.DealerListFragment;

import java.util.List;

public class DealerListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private List<DealerAddressBean> mList;
    private OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemListener(int mPosition, View v);
    }
    public DealerListAdapter(Context mContext, List<DealerAddressBean> mList,
                             OnItemClickListener listener) {
        this.mList = mList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Matches the values from getItemViewType: 0 inflates the left layout and 1 the right one.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_dealer_left, parent, false);

                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_dealer_right, parent, false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(params);
        holder.tvDealerName.setText(mList.get(position).getDealerName());
        holder.tvAddress.setText(mList.get(position).getDealerAddress());
        holder.tvTime.setText("营业时间：" + mList.get(position).getWorkingTime());
        // A null or empty phone shows a fixed placeholder instead of a bare label.
        if(mList.get(position).getTel() == null || mList.get(position).getTel().equals("")){
            holder.tvPhone.setText("电话：暂无");
        }else{
            holder.tvPhone.setText("电话：" +mList.get(position).getTel());
        }
        if(DealerListFragment.mIsLocationSuccess){
            holder.tvDistance.setText(mList.get(position).getDistance()+"km");
        }else{
            // The text is cleared explicitly because holders are recycled and could otherwise keep
            // a distance from an earlier row.
            holder.tvDistance.setText("");
        }
        holder.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemListener(position,v);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions get type 1, so position 0 uses the right layout, position 1 the left and
        // position 2 the right again.
        if (position % 2 == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
