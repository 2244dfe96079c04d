/*
 * Shows appended items in a RecyclerView, one row each with name, quantity, unit price and total,
 * read from a list of As_appendpgBean and shown through ButterKnife-bound holders.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.As_appendpgBean;

import java.util.List;

public class As_AppendAdapter extends RecyclerView.Adapter<As_AppendAdapter.MyViewHolder> {
    Context mContext;
    List<As_appendpgBean> pgBean;

    public As_AppendAdapter(Context context, List<As_appendpgBean> pgBean) {
        this.mContext=context;
        this.pgBean=pgBean;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflating with parent and false gives the row the parent's layout params without
        // attaching it; RecyclerView attaches it later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.as_appendpg_adapter, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemname.setText(pgBean.get(position).getItemname());
        // Joining with "" passes a String, so a numeric count is shown as text instead of being
        // taken by setText as a string resource id.
        holder.number.setText(""+pgBean.get(position).getNumber());
        // Prices are prefixed with the yuan sign, so 12.5 shows as "¥12.5".
        holder.oneprice.setText("¥"+pgBean.get(position).getOneprice()+"");
        holder.allprice.setText("¥"+pgBean.get(position).getAllprice()+"");
    }




    @Override
    public int getItemCount() {
        return pgBean.size();
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the row view, so they are set before
     * onBindViewHolder uses them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemname)
        TextView itemname;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.oneprice)
        TextView oneprice;
        @BindView(R.id.allprice)
        TextView allprice;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
