/*
 * Shows the service parts of a package as a RecyclerView list and keeps each part's selected flag
 * in step with its check box. Each row is inflated from the package item layout. At bind time the
 * row gets the first picture, name, code, discounted price, struck-through original price,
 * reduction percentage and count. Rows alternate between a left and a right layout. Toggling the
 * box writes the choice back into the shared bean list and calls Refresh() on the hosting
 * activity. Parts marked as required are forced to stay checked. Tapping a row opens a detail
 * screen carrying the part bean.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.midanor.geelyconsumer.modulehome.bean.AsqueryServiceActivitiesBean;
import com.midanor.geelyconsumer.modulehome.utils.NumberUtils;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;

import java.util.List;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.MyViewHolder>{

    /**
     * Serves as the inflater and image-loading context, as the target of Refresh(), and as the
     * starter of the detail activity.
     */
    As_PackageDetalil mContext;
    /**
     * Kept by reference, not copied: check box changes write the selected flag straight into these
     * beans, so the caller sees every selection.
     */
    List<AsqueryServiceActivitiesBean.InfoBean.ServicePartsListBean> beanList;

    public PackageAdapter(As_PackageDetalil context,
                          List<AsqueryServiceActivitiesBean.InfoBean.ServicePartsListBean> beanList) {
        this.mContext = context;
        this.beanList = beanList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false leaves attaching the row to the RecyclerView, which requires a detached
        // view.
        return new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.pg_adapter_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // Only the first picture is loaded; an empty picture list clears the image view.
        if (beanList.get(position).getPicUrl().size()>0){
           // The request replaces any earlier load on this recycled ImageView; the launcher icon
           // is shown while loading and on error.
           Glide.with(mContext)
                    .load(beanList.get(position).getPicUrl().get(0))
                    .apply(RequestOptions.centerCropTransform()
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .priority(Priority.HIGH)
                    ).into( holder.pgPhoto);
        }else{
            // Clearing stops a picture from an earlier bound row staying visible on a recycled
            // view.
            Glide.with(mContext).clear(holder.pgPhoto);
        }



       // The old listener is removed first; otherwise setChecked on a recycled row would fire it
       // and write this row's state into the bean of a previous position.
       holder.ck_istrue.setOnCheckedChangeListener(null);
       holder.ck_istrue.setChecked(beanList.get(position).isselect());

        holder.ck_istrue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                 // Only non-required parts may change their selection.
                 if  (!beanList.get(position).isRequired()) {

                     beanList.get(position).setIsselect(b);
                     // Lets the activity recompute whatever depends on the current selection.
                     mContext.Refresh();


                 }else{

                     ToastUtils.showToast(mContext,"该推荐项目为必选，不可取消");
                     // Turns the box back on and keeps the bean selected, so a required part
                     // cannot end up unselected.
                     holder.ck_istrue.setChecked(true);
                     beanList.get(position).setIsselect(true);

                 }


            }
        });


        // Even positions show the left layout and odd positions the right one, giving a zigzag.
        // INVISIBLE keeps the hidden side's space in the row.
        if (position%2==0){
            holder.layout_right.setVisibility(View.INVISIBLE);
            holder.layout_left.setVisibility(View.VISIBLE);

        }else{
            holder.layout_left.setVisibility(View.INVISIBLE);
            holder.layout_right.setVisibility(View.VISIBLE);
        }
        holder.pgName.setText(beanList.get(position).getNameCn());
        holder.pgNameDetail.setText(beanList.get(position).getSpCode());



       // A price of 0 hides the price text instead of showing a zero amount.
       if (beanList.get(position).getPrice()==0){
           holder.pgPrice.setVisibility(View.GONE);

       }else {

           // The shown price is price times discount divided by 100, so discount is the percentage
           // actually paid. For example, a price of 200 with a discount of 85 gives 170.0 before
           // NumberUtils rounds and formats it.
           holder.pgPrice.setVisibility(View.VISIBLE);
           //计算之后的价格
           holder.pgPrice.setText("¥"+ NumberUtils.ensureTwoDecimals(""+ NumberUtils.roundTwoDecimals((beanList.get(position).getPrice())*(beanList.get(position).getDiscount())/100.0)));
       }

        // A discount of 100 means nothing is taken off, so the original price and the reduction
        // label are hidden.
        if (beanList.get(position).getDiscount() == 100) {
            holder.pgoldprice.setVisibility(View.GONE);
            holder.pgDiscout.setVisibility(View.GONE);
        } else {
            holder.pgoldprice.setVisibility(View.VISIBLE);
            holder.pgDiscout.setVisibility(View.VISIBLE);
            //计算之前的价格
            holder.pgoldprice.setText("¥" +   NumberUtils.ensureTwoDecimals("" + NumberUtils.roundTwoDecimals(beanList.get(position).getPrice())));
            // Applying OR to the paint flags adds strike-through and keeps the flags already set
            // on the paint.
            holder.pgoldprice.getPaint().setFlags(holder.pgoldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The label shows the part taken off; a discount of 85 gives 15, shown as 已降15%.
            int reducedPercent = 100 - (beanList.get(position).getDiscount());
            holder.pgDiscout.setText("已降" + reducedPercent + "%");
        }

        // The count is turned into text by string concatenation, because passing an int to setText
        // would be read as a resource id.
        holder.pgNumber.setText(""+(beanList.get(position).getCount()));
        // The listener uses the position captured at this bind, so changes to the list must be
        // followed by a notify call, or the click opens a stale bean.
        holder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, AsPartDetailActivity.class);
                intent.putExtra("flag","taocan");
                intent.putExtra("infoBean",beanList.get(position));
                mContext.startActivity(intent);

            }
        });


    }


   @Override
    public int getItemCount() {
        // The row count follows the shared list directly; an empty list shows no rows.
        return beanList.size();
    }

    /**
     * Caches the row's child views. The fields are package-private so that the generated binding
     * class can assign them.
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
        @BindView(R.id.pg_oldprice)
        TextView pgoldprice;


        public MyViewHolder(View itemView) {
            super(itemView);

            // Fills every @BindView field from itemView; a missing id fails here, while the row is
            // being created.
            ButterKnife.bind(this,itemView);
        }
    }
}
