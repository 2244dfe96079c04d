/*
 * Lists As_MyReservationBean.AddPartBean entries, one row each with the part name, the discounted
 * price and the regular price struck through. Rows inflate the as_orderpg_adapter layout. The list
 * is kept by reference, so later changes to it appear only after the caller notifies the adapter.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.As_MyReservationBean;

import java.util.List;

public class As_OrderPg1Aaapter extends RecyclerView.Adapter<As_OrderPg1Aaapter.MyViewHolder> {
    Context mContext;
    //保养项目列表
    List<As_MyReservationBean.AddPartBean> pgBean;

    public As_OrderPg1Aaapter(Context mContext, List<As_MyReservationBean.AddPartBean> pgBean) {
        super();
        this.mContext = mContext;
        this.pgBean = pgBean;
    }

    @Override
    public As_OrderPg1Aaapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        As_OrderPg1Aaapter.MyViewHolder holder = new As_OrderPg1Aaapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.as_orderpg_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null name becomes an empty string, so a recycled row does not keep the previous item's
        // text.
        holder.pgName.setText(pgBean.get(position).getSpName() != null ? pgBean.get(position).getSpName() : "");
        // The value is shown with a ¥ prefix, so a discount price of 80 is displayed as ¥80.
        holder.price.setText(String.valueOf(pgBean.get(position).getMaintainDiscountPrice()) != null ? "¥" + pgBean.get(position).getMaintainDiscountPrice() : "");
        holder.priceOld.setText(String.valueOf(pgBean.get(position).getPrice()) != null ? "¥" + pgBean.get(position).getPrice() : "");
        //价格控件添加中划线
        holder.priceOld.getPaint().setFlags(holder.priceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        return pgBean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pg_name)
        TextView pgName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.priceOld)
        TextView priceOld;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
