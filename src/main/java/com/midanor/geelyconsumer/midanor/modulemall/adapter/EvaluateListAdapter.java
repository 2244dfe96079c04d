/*
 * Shows review entries, each with text, reviewer name, time, avatar, a star rating and a
 * horizontal strip of images served by a nested EvaluateImageAdapter. Every bind builds a fresh
 * horizontal layout manager and, when images exist, a new nested adapter, so a recycled row's
 * images never carry over. Image taps in the strip become onItemPositionListener calls carrying
 * both the review position and the image position. Two arrow buttons page the strip three images
 * at a time through a scroll index that lasts only as long as the current binding.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.midanor.modulemall.bean.BaseEvaluate;

import java.util.List;

//评价列表展示
public class EvaluateListAdapter extends RecyclerView.Adapter<EvaluateViewHolder> {

    private Context mContext;
    private List<BaseEvaluate> mList;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemListener(int mPosition, View v);
        void onItemPositionListener(int mPosition, int position, View v);
    }

    public EvaluateListAdapter(Context mContext, List<BaseEvaluate> mList,
                               OnItemClickListener listener) {
        this.mList = mList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public EvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(mContext).inflate(R.layout.dt_m_item_evaluate, parent, false);
        return new EvaluateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EvaluateViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(params);
        holder.lvContent.setText(mList.get(position).getAssessUnit().getContent());
        LinearLayoutManager layoutManage = new LinearLayoutManager(mContext);
        layoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rlImages.setLayoutManager(layoutManage);
        // A null or empty name clears the label; any other name passes through
        // FormatUtil.setUserNameShow before display.
        if (mList.get(position).getAssessUnit().getAssessorName() != null && !mList.get(position).getAssessUnit().getAssessorName().equals("")) {
            holder.tvName.setText(FormatUtil.setUserNameShow(mList.get(position).getAssessUnit().getAssessorName()));
        } else {
            holder.tvName.setText("");
        }
        holder.tvTime.setText(FormatUtil.stampToDate(mList.get(position).getAssessUnit().getCreateAt()));
        // Without a head-image value, Glide loads the default avatar drawable, which also replaces
        // any avatar left over from a recycled row.
        if (mList.get(position).getAssessUnit().getAssessorHeadImg() != null) {
            Glide.with(mContext).load(mList.get(position).getAssessUnit().getAssessorHeadImg()).into(holder.ivAvatar);
        } else {
            Glide.with(mContext).load(R.drawable.dt_default_avatar).into(holder.ivAvatar);
        }
        // The image count drives visibility: 1 to 3 images show the strip without arrows, 0 hides
        // it, and more than 3 show it with both arrows.
        int i = mList.get(position).getAssessUnit().getUrlLst().size();
        if(i<=3&&i>0){
            holder.llImage.setVisibility(View.VISIBLE);
            holder.ivScrollLeft.setVisibility(View.GONE);
            holder.ivScrollRight.setVisibility(View.GONE);
        }else if(i==0){
            holder.llImage.setVisibility(View.GONE);
        }else if(i>3){
            holder.llImage.setVisibility(View.VISIBLE);
            holder.ivScrollLeft.setVisibility(View.VISIBLE);
            holder.ivScrollRight.setVisibility(View.VISIBLE);
        }
        // A second check on the same count: with images, a new nested adapter is attached over the
        // same list; with none, the strip is hidden.
        if (mList.get(position).getAssessUnit().getUrlLst().size() > 0) {
            holder.llImage.setVisibility(View.VISIBLE);
            holder.rlImages.setAdapter(new EvaluateImageAdapter(
                    mContext, mList.get(position).getAssessUnit().getUrlLst(), new EvaluateImageAdapter.OnItemClickListener() {
                @Override
                public void onItemListener(int mPosition, View v) {
                    Log.e("onClick", "rlImages--setOnClickListener");
                    // Forwards the review's position and the tapped image's position, so the
                    // caller can tell which image of which review was tapped.
                    listener.onItemPositionListener(position,mPosition,v);
                }
            }));
        } else {
            holder.llImage.setVisibility(View.GONE);
        }
        holder.rtBar.setStar(FormatUtil.ratingBar(mList.get(position).getAssessUnit().getScore()));
        // A one-element array lets both anonymous listeners share and change the same index, since
        // Java lets them capture only effectively final locals. Each bind starts it again at 0.
        final int[] scrollIndex = {0};

        holder.ivScrollLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back three images but never below the first: from index 2, the result −1
                // is clamped to 0.
                scrollIndex[0] = scrollIndex[0]-3;
                if(scrollIndex[0]<0)
                    scrollIndex[0]=0;
                holder.rlImages.smoothScrollToPosition(scrollIndex[0]);
            }
        });
        holder.ivScrollRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward three, clamped to the last image: with 5 images, 0 becomes 3, then
                // 6 is clamped to 4.
                scrollIndex[0] = scrollIndex[0]+3;
                if(scrollIndex[0]>mList.get(position).getAssessUnit().getUrlLst().size()-1)
                    scrollIndex[0]=mList.get(position).getAssessUnit().getUrlLst().size()-1;
                holder.rlImages.smoothScrollToPosition(scrollIndex[0]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
