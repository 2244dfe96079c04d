/*
 * Shows a grid of image sources loaded with Glide, preceded by an add cell. getItemCount reports
 * one more cell than mList holds, and onBindViewHolder shifts image positions down by one when
 * reading mList. Taps on the add cell, an image or its delete icon all go to one
 * OnItemClickListener, which tells them apart by the view passed along with the position.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;

import java.util.List;

public class MyGridViewAdapter extends RecyclerView.Adapter<EvaluateOrderImageViewViewHolder> {
    private List<String> mList;
    private Context mContext;

    public interface OnItemClickListener {
        void onItemListener(int position, View view);
    }

    private OnItemClickListener listener;

    public MyGridViewAdapter(Context mContext, List<String> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Must be called before any tap, since the click handlers call listener without a null check.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public EvaluateOrderImageViewViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dt_m_item_gridview, parent, false);
        return new EvaluateOrderImageViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EvaluateOrderImageViewViewHolder holder, final int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(lp);
        // the first cell is the "add" button, images follow it
        if (position == 0) {
            // Both branches set all three visibilities because a recycled holder may have shown
            // the other kind of cell.
            holder.ivImage.setVisibility(View.GONE);
            holder.llAdd.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            // Memory and disk caching are both off, so Glide loads the image afresh on every bind
            // and shows the goods placeholder meanwhile.
            requestOptions.placeholder(R.drawable.dt_placeholder_goods).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            // Cell n shows mList element n - 1. With three images there are four cells, and cell 2
            // loads mList.get(1).
            Glide.with(mContext)
                    .load(mList.get(position - 1))
                    .apply(requestOptions)
                    .into(holder.ivImage);
        }
        holder.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemListener(position, v);
            }
        });
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemListener(position, v);
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemListener(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra cell is the add cell, so an empty list still shows one cell.
        return mList.size() + 1;
    }
}
