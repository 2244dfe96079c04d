/*
 * Binds a list of evaluation entries to rows of an adapter-backed list and reuses each inflated
 * row through a holder kept in the row's tag. For each row it masks the display name, formats the
 * evaluation time, and shows the score as whole stars plus text. It also loads the avatar with
 * Glide. The adapter keeps the caller's list reference rather than copying it, so the list's
 * current contents are what getCount and getView read.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.AsEvaluateDetailedBean;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;
import com.midanor.geelyconsumer.modulehome.view.CircleImageView;
import com.midanor.geelyconsumer.modulehome.view.StarView;

import java.util.ArrayList;
import java.util.List;

public class AsDetailsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The empty list is replaced by the constructor argument, so callers must pass a non-null list
     * because getCount calls size on it directly.
     */
    private List<AsEvaluateDetailedBean> details_list = new ArrayList<>();

    public AsDetailsAdapter(Context context, List<AsEvaluateDetailedBean> details_list) {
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
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailsViewHolder detailsViewHolder;
        // A null convertView means there is no recycled row, so one is inflated and its child
        // views are cached once in a holder set as the tag.
        if (convertView == null) {
            detailsViewHolder = new DetailsViewHolder();
            convertView = inflater.inflate(R.layout.layout_store_details_evaluate, null);
            detailsViewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.im_details_head);
            detailsViewHolder.idText = (TextView) convertView.findViewById(R.id.tv_details_id);
            detailsViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_details_time);
            detailsViewHolder.eventText = (TextView) convertView.findViewById(R.id.tv_details_event);
            detailsViewHolder.starView = (StarView) convertView.findViewById(R.id.rb_normal);
            detailsViewHolder.scoreText = (TextView) convertView.findViewById(R.id.tv_details_score);
            convertView.setTag(detailsViewHolder);
        } else {
            detailsViewHolder = (DetailsViewHolder) convertView.getTag();
        }

        // The shared row layout has an event line that this list never fills, so it is hidden on
        // every bind, including recycled rows.
        detailsViewHolder.eventText.setVisibility(View.GONE);//事件先隐藏起来

        // Names longer than two characters keep their first two, so "Alexander" becomes "Al***".
        // Names of one or two characters keep only the first, so "Jo" becomes "J***". A null or
        // empty name shows "***".
        if (details_list.get(position).getDisplayName() != null && details_list.get(position).getDisplayName().length() > 2) {
            detailsViewHolder.idText.setText(details_list.get(position).getDisplayName().substring(0, 2) + "***");
        } else if (details_list.get(position).getDisplayName() != null && details_list.get(position).getDisplayName().length() > 0) {
            detailsViewHolder.idText.setText(details_list.get(position).getDisplayName().subSequence(0, 1) + "***");
        } else {
            detailsViewHolder.idText.setText("***");
        }
        // 时间
        if (details_list.get(position).getEvaluateDate() != 0) {
            // A date of zero counts as unset and clears the text, so a recycled row never keeps an
            // older time.
            detailsViewHolder.timeText.setText(DateUtils2.formatMillisToMinute(details_list.get(position).getEvaluateDate()));
        } else {
            detailsViewHolder.timeText.setText("");
        }

        // 评分
        detailsViewHolder.starView.setClickEable(false);
        // The score is cast to int for both the stars and the text, so 4.7 shows four stars and
        // "4.0".
        detailsViewHolder.starView.setChoose((int) details_list.get(position).getScore());
        detailsViewHolder.scoreText.setText(((int) details_list.get(position).getScore())+".0");
        // 获取头像
        Glide.with(context).load(details_list.get(position).getAvatarUrl()).apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).priority(Priority.HIGH).dontAnimate()).into(detailsViewHolder.avatar);

        return convertView;
    }

    /**
     * One holder lives in each row's tag, so getView can rebind a recycled row without view
     * lookups.
     */
    public class DetailsViewHolder {
        CircleImageView avatar;
        TextView idText;
        TextView timeText;
        TextView eventText;
        StarView starView;
        TextView scoreText;
    }
}
