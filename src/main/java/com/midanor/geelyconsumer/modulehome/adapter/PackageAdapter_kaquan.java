/*
 * Lists the service parts of a card coupon in a RecyclerView, reusing the package item layout in a
 * read-only form. Each bind loads the part's picture and shows its name and code, with the row
 * alternating between left and right layouts. The check box, price, original price, discount and
 * count views are hidden. Tapping a row starts the part detail activity with the flag kaquan and
 * the part bean.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsPartDetailActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_PackageDetalil;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryCustomerCardCouponsBean;

import java.util.List;

public class PackageAdapter_kaquan extends RecyclerView.Adapter<PackageAdapter_kaquan.MyViewHolder>{

    /**
     * Used for inflation, Glide requests and starting the detail activity.
     */
    As_PackageDetalil mContext;
    /**
     * Held by reference; the adapter only reads it, and the row count follows its size.
     */
    List<AsqueryCustomerCardCouponsBean.InfoBean.ServicePartsListBean> beanList;

    public PackageAdapter_kaquan(As_PackageDetalil context, List<AsqueryCustomerCardCouponsBean.InfoBean.ServicePartsListBean>beanList) {
        this.mContext = context;
        this.beanList = beanList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without attaching, because the RecyclerView adds it itself.
        return new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.pg_adapter_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // The result of getPicUrl() is handed straight to Glide, which shows the launcher icon
        // while loading and if the load fails.
        Glide.with(mContext)
                .load(beanList.get(position).getPicUrl())
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .priority(Priority.HIGH)
                ).into( holder.pgPhoto);




        // Coupon parts cannot be selected, so the check box is hidden and no listener is set.
        holder.ck_istrue.setVisibility(View.GONE);


        // Same even/odd zigzag as the package list. INVISIBLE keeps the unused side's space.
        if (position%2==0){
            holder.layout_right.setVisibility(View.INVISIBLE);
            holder.layout_left.setVisibility(View.VISIBLE);

        }else{
            holder.layout_left.setVisibility(View.INVISIBLE);
            holder.layout_right.setVisibility(View.VISIBLE);
        }
        holder.pgName.setText(beanList.get(position).getName());
        holder.pgNameDetail.setText(beanList.get(position).getSpCode());
        // Pricing and count views are hidden on every bind, so a recycled row never shows values
        // left over from a previous row.
        holder.pgPrice.setVisibility(View.GONE);
        holder.pgoldprice.setVisibility(View.GONE);
        holder.pgDiscout.setVisibility(View.GONE);
        holder.pgNumber.setVisibility(View.GONE);



        // The click uses the position captured at bind time; the flag kaquan passed in the extra
        // identifies where the opened bean came from.
        holder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, AsPartDetailActivity.class);
                intent.putExtra("flag","kaquan");
                intent.putExtra("infoBean",beanList.get(position));
                mContext.startActivity(intent);

            }
        });


    }


   @Override
    public int getItemCount() {
        // An empty bean list shows no rows.
        return beanList.size();
    }

    /**
     * Holder for the same layout ids as the package list; the fields are package-private for the
     * generated binding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.pg_photo)
        ImageView pgPhoto;
        @BindView(R.id.pg_name)
        TextView pgName;
        @BindView(R.id.pg_name_detail)
        TextView pgNameDetail;
        @BindView(R.id.pg_price)
        TextView pgPrice;
        @BindView(R.id.pg_oldprice)
        TextView pgoldprice;
        @BindView(R.id.pg_number)
        TextView pgNumber;
        @BindView(R.id.pg_discout)
        TextView pgDiscout;
        @BindView(R.id.layout_left)
        RelativeLayout layout_left;
        @BindView(R.id.layout_right)
        RelativeLayout layout_right;
        @BindView(R.id.ck_istrue)
        CheckBox ck_istrue;
        @BindView(R.id.frame)
        FrameLayout frame;


        public MyViewHolder(View itemView) {
            super(itemView);

            // Binding here, when the row is created, means a layout missing any of these ids fails
            // straight away.
            ButterKnife.bind(this,itemView);
        }
    }
}
