/*
 * Shows CityDealerBean entries in a RecyclerView through DealerViewHolder rows that alternate
 * between a left and a right layout by position. Binding fills company name, address, a fixed
 * opening-hours string, the sales hotline and a distance. A tap on the info area passes the bound
 * position and view to the listener supplied at construction. Distance shows only while the static
 * flag on DriverDealerListFragment is true at the moment the row is bound.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.bean.CityDealerBean;
import com.midanor.geelyconsumer.midanor.modulemall.fragment.DriverDealerListFragment;

import java.util.List;

public class DriverDealerListAdapter extends RecyclerView.Adapter<DealerViewHolder> {

    private Context mContext;
    private List<CityDealerBean> mList;
    private OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemListener(int mPosition, View v);
    }
    public DriverDealerListAdapter(Context mContext, List<CityDealerBean> mList,
                                   OnItemClickListener listener) {
        this.mList = mList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public DealerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Types come from getItemViewType below: type 0 inflates the left layout and type 1 the
        // right.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_dealer_left, parent, false);

                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_dealer_right, parent, false);
                break;
        }
        return new DealerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DealerViewHolder holder, final int position) {

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(params);
        holder.tvDealerName.setText(mList.get(position).getCompanyName());
        holder.tvAddress.setText(mList.get(position).getAddress());
        // Every dealer gets the same literal hours; no field of the bean is read here.
        holder.tvTime.setText("营业时间：08：30-21：30");
        // TextUtils.isEmpty covers both a null and a zero-length hotline, and either one shows the
        // placeholder phone text.
        if(TextUtils.isEmpty(mList.get(position).getSalesHotLine())){
            holder.tvPhone.setText("电话：暂无");
        }else{
            holder.tvPhone.setText("电话：" +mList.get(position).getSalesHotLine());
        }
        if(DriverDealerListFragment.mIsLocationSuccess){
            holder.tvDistance.setText(mList.get(position).getDistance()+"km");
        }else{
            // Cleared explicitly so a recycled holder does not keep a distance from its previous
            // row.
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
        // Parity decides the layout: position 0 gets type 1 (right), position 1 gets type 0
        // (left), position 2 the right again, and so on.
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
