/*
 * Shows appointment records, one per ReservationBean, alternating two layouts: even positions get
 * the right-hand layout and odd positions the left. Each row shows the customer name, phone
 * number, time and a three-line dealer block of name, phone and address.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReservationBean;

import java.util.List;

public class ReservationAdapter extends RecyclerView.Adapter<ReservationViewHolder> {
    private Context mContext;
    /**
     * This must not be null, because getItemCount and every bind read it directly.
     */
    private List<ReservationBean> mList;
    private OnItemClickListener listener;

    public ReservationAdapter(Context context, List<ReservationBean> list, OnItemClickListener listener) {
        mList = list;
        mContext = context;
        this.listener = listener;
    }

    @Override
    public ReservationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Only types 0 and 1 inflate a view, which matches the two values getItemViewType returns.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_reservation_left, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_reservation_right, parent, false);
                break;
        }
        return new ReservationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReservationViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(layoutParams);
        holder.tvName.setText(mList.get(position).getCustomerName());
        holder.tvNumber.setText(mList.get(position).getPhoneNumber());
        // Produces three lines: the dealer name, a phone label followed by the dealer number, then
        // the address. A null field becomes the text "null" through concatenation.
        String cityString = mList.get(position).getDealerName() + "\n电话：" + mList.get(position).getDealerTel() + "\n" + mList.get(position).getDealerAddress();
        // This strips "null" left by missing fields. With no dealer name, for example, the first
        // line ends up empty. It also strips the four letters wherever they occur inside real
        // text.
        holder.tvCity.setText(cityString.replace("null", ""));
        // The time string is shown as given, with no formatting.
        holder.tvTime.setText(mList.get(position).getReservationTime());
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 1 (right layout), position 1 gives type 0 (left layout), position
        // 2 gives type 1 again.
        return position % 2 == 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemListener(int position, View view);
    }
}
