/*
 * Shows a list of image URL strings with Glide, each row holding an image and a delete icon. Row
 * taps and delete taps go to the same OnRecyclerViewItemClickListener: a row tap passes the item
 * view and its position, and a delete tap passes null and the position. The listener tells the two
 * apart by that view argument. isDelete, fixed at construction, only decides whether the delete
 * icon is visible.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.interfaces.OnRecyclerViewItemClickListener;

import java.util.List;

public class As_ImageAdapter extends RecyclerView.Adapter<As_ImageAdapter.MyViewHolder> {
    Context mContext;
    List<String> Beanlist;
    boolean isDelete;
    //定义一个 OnRecyclerViewItemClickListener 的引用
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public As_ImageAdapter(Context mContext, List<String> Beanlist, boolean isDelete) {
        super();
        this.mContext = mContext;
        this.Beanlist = Beanlist;
        this.isDelete = isDelete;

    }

    @Override
    public As_ImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new As_ImageAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.as_image_adapter, parent, false));
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when the click happens, not when the holder is
                    // created, so it stays right after the holder is recycled for another item.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    // A null view marks this as a delete tap, distinct from a row tap that passes
                    // itemView.
                    mOnItemClickListener.onItemClick(null, position);
                }
            });
        }
        // isDelete never changes after construction, so every holder gets the same icon
        // visibility.
        if (!isDelete) {
            holder.delete.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Paths ending in "/preview.png" skip the disk cache and get a signature built from the
        // current time. Each bind therefore uses a new cache key and reloads the file rather than
        // showing an older copy stored under the same path. All other URLs use
        // DiskCacheStrategy.ALL.
        if (Beanlist.get(position).endsWith("/preview.png")) {
            // override(240, 400) sets the target size and sizeMultiplier(0.5f) halves it to about
            // 120 by 200 pixels. thumbnail(0.1f) shows a tenth-size load first, while the full
            // image loads.
            Glide.with(mContext).asBitmap().load(Beanlist.get(position)).apply(RequestOptions.centerCropTransform().centerCrop().sizeMultiplier(0.5f).placeholder(R.mipmap.ic_launcher).error(R.drawable.ic_launcher).dontAnimate().override(240, 400).diskCacheStrategy(DiskCacheStrategy.NONE).signature(new MediaStoreSignature(String.valueOf(System.currentTimeMillis()), 10000L, 100)).priority(Priority.HIGH)).thumbnail(0.1f).into(holder.image);
        } else {
            Glide.with(mContext).asBitmap().load(Beanlist.get(position)).apply(RequestOptions.centerCropTransform().centerCrop().sizeMultiplier(0.5f).placeholder(R.mipmap.ic_launcher).error(R.drawable.ic_launcher).dontAnimate().override(240, 400).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)).thumbnail(0.1f).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return Beanlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.delete)
        ImageView delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has effect only for holders created after this call, since click handlers are attached in
     * onCreateViewHolder.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
