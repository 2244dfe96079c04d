/*
 * Binds review entries to the same row layout the evaluation adapter uses, filling the customer
 * id, creation time, review text and score. Rows are recycled through a holder kept in the view
 * tag. Unlike the evaluation list, it writes the event line and never loads the avatar view. The
 * score text comes from DistanceFormatter instead of integer truncation.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.AsreviewsDetailedBean;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;
import com.midanor.geelyconsumer.modulehome.utils.DistanceFormatter;
import com.midanor.geelyconsumer.modulehome.view.CircleImageView;
import com.midanor.geelyconsumer.modulehome.view.StarView;

import java.util.ArrayList;
import java.util.List;

public class AsEventFragment_Adapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The empty list is replaced by the constructor's list, which must be non-null because
     * getCount calls size on it.
     */
    private List<AsreviewsDetailedBean> details_list = new ArrayList<>();

    public AsEventFragment_Adapter(Context context, List<AsreviewsDetailedBean> details_list) {
        this.context = context;
        this.details_list = details_list;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return details_list.size();
    }

    @Override
    public Object getItem(int position) {
        return details_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventViewHolder detailsViewHolder;
        // A fresh row is inflated and its child views are cached in a holder in its tag. Later
        // calls with that row take the other branch.
        if (convertView == null) {
            detailsViewHolder = new EventViewHolder();
            convertView = inflater.inflate(R.layout.layout_store_details_evaluate, null);
            detailsViewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.im_details_head);
            detailsViewHolder.idText = (TextView) convertView.findViewById(R.id.tv_details_id);
            detailsViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_details_time);
            detailsViewHolder.eventText = (TextView) convertView.findViewById(R.id.tv_details_event);
            detailsViewHolder.starView = (StarView) convertView.findViewById(R.id.rb_normal);
            detailsViewHolder.scoreText = (TextView) convertView.findViewById(R.id.tv_details_score);
            convertView.setTag(detailsViewHolder);
        } else {
            detailsViewHolder = (EventViewHolder) convertView.getTag();
        }

        // 用户id
        detailsViewHolder.idText.setText(details_list.get(position).getCustomerId());

        // 时间
        detailsViewHolder.timeText.setText(DateUtils2.formatMillisToMinute(details_list.get(position).getCreatedOn()));

        // 事件
        detailsViewHolder.eventText.setText(details_list.get(position).getReviewsContent() != null ? details_list.get(position).getReviewsContent():"");

        // 评分
        detailsViewHolder.starView.setClickEable(false);
        // The stars use the score cast to int, so 3.8 gives three stars.
        detailsViewHolder.starView.setChoose((int) details_list.get(position).getScore());
        // The score text is built from the full score rather than the truncated one, so it can
        // differ from the star count.
        detailsViewHolder.scoreText.setText(DistanceFormatter.format(Double.valueOf(details_list.get(position).getScore())));

        return convertView;
    }

    /**
     * The holder has the same fields as the evaluation adapter's holder, because both inflate the
     * same layout and look up the same ids.
     */
    public class EventViewHolder {
        CircleImageView avatar;
        TextView idText;
        TextView timeText;
        TextView eventText;
        StarView starView;
        TextView scoreText;
    }
}
