/*
 * Shows a list of service activities as RecyclerView rows. Each row has the activity's name, its
 * description, the total price of its selected parts and a joined list of part names. Rows are
 * inflated from as_adapter_maintenanceitems, and their views are bound into MyViewHolder through
 * ButterKnife. Tapping the detail area hands the row position to a MyItemClickListener, set
 * through setMyItemClickListener; tapping the safety area opens As_SafeTestDetail with the
 * activity name. The list passed in is held by reference, not copied.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.midanor.geelyconsumer.modulehome.bean.AsqueryServiceActivitiesBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemClickListener;
import com.midanor.geelyconsumer.modulehome.utils.NumberUtils;

import java.util.List;

public class MaintenanceItemsAdapter extends RecyclerView.Adapter<MaintenanceItemsAdapter.MyViewHolder> {

    /**
     * Supplies the inflater and starts As_SafeTestDetail. It is the Activity passed to the
     * constructor.
     */
    Context mContext;
    /**
     * Backing data: each InfoBean becomes one row, and getItemCount returns the list's size.
     */
    List<AsqueryServiceActivitiesBean.InfoBean> infoBeanList;
    MyItemClickListener myItemClickListener;

    public MaintenanceItemsAdapter(Activity mContext, List<AsqueryServiceActivitiesBean.InfoBean> infoBeanList) {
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
        // The checkbox always shows checked and cannot be toggled, so every row appears selected
        // whatever its data.
        holder.ckIstrue.setChecked(true);
        holder.ckIstrue.setClickable(false);
        holder.pgItemname.setText(infoBeanList.get(position).getName());
        // Only parts whose isselect flag is true add to the total, so a row with no selected parts
        // shows a zero price.
        double price = 0.0;


        // Sum of selected parts: price * count * discount percentage
        for (int i = 0; i < infoBeanList.get(position).getServicePartsList().size(); i++) {
            // For a part with price 100, count 2 and discount 80, this adds 100 * 2 * 80 / 100 =
            // 160.
            if (infoBeanList.get(position).getServicePartsList().get(i).isselect()) {
                price += infoBeanList.get(position).getServicePartsList().get(i).getPrice() * infoBeanList.get(position).getServicePartsList().get(i).getCount() * infoBeanList.get(position).getServicePartsList().get(i).getDiscount() / 100.0;
            }
        }
        // The sum is passed through NumberUtils.roundTwoDecimals and then ensureTwoDecimals before
        // the ¥ sign is prefixed.
        holder.pgItemprice.setText("¥" + NumberUtils.ensureTwoDecimals(NumberUtils.roundTwoDecimals(price) + ""));
        holder.pgItemfactor.setText(infoBeanList.get(position).getDescription());

        // Collects each part's non-empty getNameCn value followed by the 、 separator, giving for
        // example "A、B、" for two named parts.
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < infoBeanList.get(position).getServicePartsList().size(); i++) {
                if (!TextUtils.isEmpty(infoBeanList.get(position).getServicePartsList().get(i).getNameCn())) {
                    sb.append(infoBeanList.get(position).getServicePartsList().get(i).getNameCn() + "、");
                }
            }
        } catch (Exception e) {

        }


        // Drop the trailing separator
        if(sb!=null&&sb.length()>0){
            // For example, "A、B、" has length 4, so substring(0, 3) gives "A、B".
            holder.tvItemdetail.setText(sb.substring(0,sb.length()-1));
        }else{
            // Set explicitly so that a recycled holder does not keep the part list of another row.
            holder.tvItemdetail.setText("");
        }


        holder.layoutPgdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a null view, so the listener receives only the row position captured when
                // this row was bound.
                myItemClickListener.onItemClick(null, position);


            }
        });

        holder.layoutSafeitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                // As_SafeTestDetail receives the activity name under the "name" extra key.
                intent.putExtra("name", infoBeanList.get(position).getName());

                intent.setClass(mContext, As_SafeTestDetail.class);
                mContext.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        return infoBeanList.size();
    }


    /**
     * A non-static inner class whose fields are filled by
     * MaintenanceItemsAdapter$MyViewHolder_ViewBinding during the ButterKnife.bind call in its
     * constructor.
     */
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
     * The detail-area click handler calls this listener without a null check, so it must be set
     * before a row is tapped.
     */
    public void setMyItemClickListener(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

}
