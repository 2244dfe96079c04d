/*
 * Shows a list of points records, one row per PointBean, with event name, score change and
 * formatted creation time. Rows use one layout, and item count follows the list size.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.PointBean;

import java.util.List;

public class PointsRecordAdapter extends RecyclerView.Adapter<PointViewHolder> {
    private Context mContext;
    /**
     * This must not be null, because getItemCount reads its size without a check.
     */
    private List<PointBean> mList;
    private OnItemClickListener listener;

    public PointsRecordAdapter(Context context, List<PointBean> list, OnItemClickListener listener) {
        mList = list;
        mContext = context;
        this.listener = listener;
    }

    @Override public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_point, parent, false);
        return new PointViewHolder(view);
    }

    @Override public void onBindViewHolder(PointViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(layoutParams);
        // Each row re-reads the bean at its position, so the list must still hold that index when
        // the row is bound.
        holder.tyType.setText(mList.get(position).getEventName());
        // String concatenation turns the score into text, so setText shows the number itself.
        holder.tvPointNum.setText("" + mList.get(position).getFlowScore());
        // The creation time is turned into display text by FormatUtil.stampToDate.
        holder.tvTime.setText(FormatUtil.stampToDate(mList.get(position).getCreateTime()));
    }

    @Override public int getItemCount() {    return mList.size();   }

    public interface OnItemClickListener {
        void onItemListener(int position, View view);
    }
}
