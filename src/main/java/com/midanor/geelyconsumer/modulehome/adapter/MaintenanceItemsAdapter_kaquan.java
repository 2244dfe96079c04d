/*
 * Shows card coupons as RecyclerView rows, reusing the as_adapter_maintenanceitems layout and the
 * same view ids as MaintenanceItemsAdapter. Each row shows the coupon's name, its raw price and
 * its description, and the checkbox mirrors the item's isSelect flag. Clicks on the checkbox and
 * on the detail area both go to the MyItemClickListener with the row position: the checkbox passes
 * itself and the detail area passes null. The safety area opens As_SafeTestDetail with the coupon
 * name.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.As_SafeTestDetail;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryCustomerCardCouponsBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemClickListener;

import java.util.List;

public class MaintenanceItemsAdapter_kaquan extends RecyclerView.Adapter<MaintenanceItemsAdapter_kaquan.MyViewHolder> {

    /**
     * Any Context given by the caller. It inflates rows and starts As_SafeTestDetail.
     */
    Context mContext;
    List<AsqueryCustomerCardCouponsBean.InfoBean> infoBeanList;
    MyItemClickListener myItemClickListener;

    public MaintenanceItemsAdapter_kaquan(Context mContext, List<AsqueryCustomerCardCouponsBean.InfoBean> infoBeanList) {
        this.mContext = mContext;
        this.infoBeanList = infoBeanList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.as_adapter_maintenanceitems, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Both branches are set because holders are recycled. Setting only true would leave a
        // previous row's check on an unselected coupon.
        if (infoBeanList.get(position).isSelect()) {
            holder.ckIstrue.setChecked(true);

        } else {
            holder.ckIstrue.setChecked(false);
        }

        // Toggling the box here does not change isSelect; the item's flag changes only if the
        // listener updates it.
        holder.ckIstrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is passed, so the listener can tell this click from the
                // detail-area click, which passes null.
                myItemClickListener.onItemClick(v, position);
            }
        });
        holder.pgItemname.setText(infoBeanList.get(position).getName());
        // The price is appended exactly as getPrice returns it, without the NumberUtils rounding
        // used in MaintenanceItemsAdapter.
        holder.pgItemprice.setText("¥" + infoBeanList.get(position).getPrice());
        holder.pgItemfactor.setText(infoBeanList.get(position).getDescription());
        // The detail line repeats the coupon name instead of listing parts.
        holder.tvItemdetail.setText(infoBeanList.get(position).getName());


        holder.layoutPgdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onItemClick(null, position);


            }
        });

        holder.layoutSafeitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                // As_SafeTestDetail gets the coupon name under the "name" extra key.
                intent.putExtra("name", infoBeanList.get(position).getName());

                intent.setClass(mContext, As_SafeTestDetail.class);
                mContext.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per coupon in the list held by reference from the constructor.
        return infoBeanList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ck_istrue)
        CheckBox ckIstrue;
        @BindView(R.id.pg_itemname)
        TextView pgItemname;
        @BindView(R.id.pg_itemfactor)
        TextView pgItemfactor;
        @BindView(R.id.pg_itemprice)
        TextView pgItemprice;
        @BindView(R.id.layout_pgdetail)
        LinearLayout layoutPgdetail;
        @BindView(R.id.tv_itemdetail)
        TextView tvItemdetail;
        @BindView(R.id.tv_itemsafe)
        TextView tvItemsafe;
        @BindView(R.id.layout_safeitem)
        LinearLayout layoutSafeitem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both click handlers call this listener without a null check, so it must be set before the
     * user taps a checkbox or detail area.
     */
    public void setMyItemClickListener(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

}
