/*
 * Binds dealers to RecyclerView cards that show distance, address, star score and the dealer
 * image, and marks one card as current with an underline image. The static isSelected map holds
 * one flag per position. initData sets only the given position to true, and the constructor calls
 * it with 0. A card tap moves the selection, reports the position to the listener and redraws the
 * whole list.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.interfaces.OnRecyclerViewItemClickListener;
import com.midanor.geelyconsumer.modulehome.utils.DistanceFormatter;
import com.midanor.geelyconsumer.modulehome.view.StarView;

import java.util.HashMap;
import java.util.List;

/**
 * function:    门店地图界面的adapter
 */

public class AsRecyclerMapStoreAdapter extends RecyclerView.Adapter<AsRecyclerMapStoreAdapter.MyViewHolder> {
    private Context           context;
    private LayoutInflater    layoutInflater;
    private List<AsDealerListBean> asDealerListBeanList;
    private int               position_line = 0;  //初始化是位置为0
    /**
     * Static, so it is shared by all instances and replaced whenever a new adapter is constructed.
     * It is keyed by adapter position.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public AsRecyclerMapStoreAdapter(Context context, List<AsDealerListBean> asDealerListBeanList) {
        this.context = context;
        this.asDealerListBeanList = asDealerListBeanList;
        layoutInflater = LayoutInflater.from(context);

        isSelected = new HashMap<Integer, Boolean>();
        initData(0); //遍历初始化第一个选中为true
    }

    /**
     * Rewrites a flag for every item. For example, initData(2) with four dealers gives {0: false,
     * 1: false, 2: true, 3: false}. An empty list leaves the map empty.
     */
    public void initData(int position) {
        for (int i = 0; i < asDealerListBeanList.size(); i++) {
            if (i == position)
                getIsSelected().put(i, true);
            else
                getIsSelected().put(i, false);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View           view       = layoutInflater.inflate(R.layout.fragment_map_store_recycler_item, parent, false);
        final MyViewHolder viewHolder = new MyViewHolder(view);
        // The click handler is attached only when the view holder is created. A listener set after
        // holders exist is never wired into those rows.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout position is read at click time, not captured at creation, so it
                    // stays right after the holder is rebound to another item.
                    int position_select = viewHolder.getLayoutPosition();
                    initData(position_select);
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position_select);
                    // A full refresh is needed because the underline of both the old and the new
                    // selected card changes.
                    AsRecyclerMapStoreAdapter.this.notifyDataSetChanged();
                }
            });
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.map_tv_distance
                .setText(DistanceFormatter.formatDistance(asDealerListBeanList.get(position).getDistance()) + "km");
        holder.map_tv_adress.setText(asDealerListBeanList.get(position).getAddress());
        holder.star1.setClickEable(false);
        holder.star1.setChoose(DistanceFormatter.toStarCount(asDealerListBeanList.get(position).getComprehensiveScore()));
        holder.tv_fraction
                .setText(DistanceFormatter.toStarCount(asDealerListBeanList.get(position).getComprehensiveScore()) + ".0");

        // Shows the dealer image from getAddressUrl, cropped to fill the view, with the geely
        // image as placeholder and on error.
        Glide.with(context)
                .load(asDealerListBeanList.get(position).getAddressUrl())
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.geely)
                        .error(R.mipmap.geely)
                        .priority(Priority.HIGH))
                .into(holder.map_img);

        // With an empty map the underline visibility is left as the layout or recycled view had
        // it. Otherwise each bound position must have a key, because the flag is unboxed.
        if (isSelected != null && isSelected.size() > 0) {
            if (isSelected.get(position)) {
                holder.map_image_line.setVisibility(View.VISIBLE);
            } else {
                holder.map_image_line.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return asDealerListBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView map_img;
        TextView map_tv_distance;
        TextView map_tv_adress;
        ImageView map_image_line;
        StarView star1;
        TextView tv_fraction;

        public MyViewHolder(View itemView) {
            super(itemView);
            map_img = (ImageView) itemView.findViewById(R.id.map_img);
            map_image_line = (ImageView) itemView.findViewById(R.id.map_image_line);
            map_tv_distance = (TextView) itemView.findViewById(R.id.map_tv_distance);
            map_tv_adress = (TextView) itemView.findViewById(R.id.map_tv_adress);
            star1 = (StarView) itemView.findViewById(R.id.star1);
            tv_fraction = (TextView) itemView.findViewById(R.id.tv_fraction);
        }
    }

    /**
     * Must be called before the RecyclerView creates its view holders for the rows to respond to
     * taps.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Gives other code read access to the current selection, such as which dealer is highlighted.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }
}
