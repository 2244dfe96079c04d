/*
 * Shows a list of image strings as rows of one layout and loads each through Tools.loadImg
 * together with a goods placeholder drawable. A tap on an image reports its position and view to
 * the listener from the constructor. EvaluateListAdapter uses this to turn an image tap into a tap
 * on a specific image of a specific review.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.Tools;

import java.util.List;

//评价展示详情
public class EvaluateImageAdapter extends RecyclerView.Adapter<EvaluateImageViewViewHolder> {

    private Context mContext;
    private List<String> mList;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemListener(int mPosition, View v);
    }

    public EvaluateImageAdapter(Context mContext, List<String> mList,
                                OnItemClickListener listener) {
        this.mList = mList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public EvaluateImageViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // A single layout serves every row, so viewType is ignored.
        view = LayoutInflater.from(mContext).inflate(R.layout.dt_m_item_evaluate_image, parent, false);
        return new EvaluateImageViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluateImageViewViewHolder holder, final int position) {

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(params);
        holder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onClick", "setOnClickListener");
                listener.onItemListener(position, v);
            }
        });
        // The string at this position goes straight to the loader together with the placeholder
        // drawable and the row's image view.
        Tools.loadImg(mContext, mList.get(position), R.drawable.dt_placeholder_goods, holder.ivInfo);
    }


    @Override
    public int getItemCount() {
        // The count follows the list reference passed to the constructor, so changes to that list
        // show only after a notify call on this adapter.
        return mList.size();
    }
}
