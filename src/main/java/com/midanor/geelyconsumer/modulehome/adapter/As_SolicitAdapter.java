/*
 * Shows message rows in a RecyclerView, each with content text and a formatted task time, with
 * even and odd rows shifted to opposite sides. The adapter reads the caller's bean list by
 * reference, so getItemCount and binding follow that list as it changes. A click listener set
 * through setOnItemClickListener is handed to each ViewHolder when it is created. It must
 * therefore be set before rows are first created, or those rows keep a null listener.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.As_SolictBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemClickListener;

import java.text.SimpleDateFormat;
import java.util.List;

public class As_SolicitAdapter extends RecyclerView.Adapter<As_SolicitAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference and indexed directly by adapter position; it must be non-null, since
     * getItemCount reads its size.
     */
    List<As_SolictBean> beanList;
    /**
     * Copied into each ViewHolder at creation; a later setOnItemClickListener call does not reach
     * holders that already exist.
     */
    private MyItemClickListener mItemClickListener=null;
    public As_SolicitAdapter(Context context, List<As_SolictBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public As_SolicitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_solicit_items,parent, false);
        return new ViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(As_SolicitAdapter.ViewHolder holder, int position) {
        // A new formatter is made on every bind, and it formats in the device's default time zone
        // to minute precision.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        // Both parity branches set every margin and padding value, so a recycled row never keeps
        // the offsets of the other parity.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        //奇偶项左右交错排列
        if(position%2==0){
            // Values are raw pixels, not dp. Even positions (0, 2, …) get a 60 left margin with
            // padding 310 left and 70 right; odd positions mirror this with a 60 right margin and
            // padding 370 left and 10 right.
            params.setMargins(60,0,0,0);
            holder.lin_one.setPadding(310, 40, 70, 0);
        }else {
            params.setMargins(0,0,60,0);
            holder.lin_one.setPadding(370, 40, 10, 0);
        }
        // These params replace whatever layout params lin_one had from its XML, so the row fills
        // its parent except for the chosen margin.
        holder.lin_one.setLayoutParams(params);
        holder.text_date.setText("");
        //判断task时间戳是否为null
        if(beanList.get(position).getTaskTime() != null && !String.valueOf(beanList.get(position).getTaskTime()).equals("") &&
                !String.valueOf(beanList.get(position).getTaskTime()).equals("0")){
            // text_date is cleared before this branch, so a row whose task time is null,
            // empty or "0" shows no date.
            Long lo=new Long(beanList.get(position).getTaskTime());
            if(String.valueOf(beanList.get(position).getTaskTime())!=null) {
                // DateFormat.format(Object) reads a Number as milliseconds since the epoch, so the
                // stored task time is shown as a millisecond timestamp.
                holder.text_date.setText(df.format(lo));
            }
        }
        // A null message becomes empty text so a recycled row does not keep an earlier row's
        // content.
        holder.tv_solict_content.setText(beanList.get(position).getMsgContent()!=null? beanList.get(position).getMsgContent() : "");
        // The tag holds the position as of this bind, and it can go stale if items move without a
        // rebind. The click handler uses getAdapterPosition instead.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Affects only ViewHolders created after this call, because each holder copies the listener in
     * its constructor.
     */
    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_solict_content)
        TextView tv_solict_content;
        @BindView(R.id.text_date)
        TextView text_date;
        @BindView(R.id.frame_one)
        FrameLayout frame_one;
        @BindView(R.id.lin_one)
        LinearLayout lin_one;
        private MyItemClickListener mListener;
        public ViewHolder(View view,MyItemClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener=mListener;
            // getAdapterPosition is read at click time and may be RecyclerView.NO_POSITION (-1)
            // while adapter updates are pending; the listener receives that value unchanged.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows created while no listener was set ignore clicks.
                    if (ViewHolder.this.mListener != null) {
                        ViewHolder.this.mListener.onItemClick(view,getAdapterPosition());
                    }
                }
            });
        }
    }
}
