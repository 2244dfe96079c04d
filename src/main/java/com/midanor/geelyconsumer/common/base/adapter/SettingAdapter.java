/*
 * Shows a fixed String array as rows of white labels, reusing the dt_u_item_personal row layout
 * also used by PersonalCenterAdapter. New rows are inflated and bound once, and their ViewHolder
 * is kept in the view tag for recycled rows. The adapter indexes straight into mList, so positions
 * come from the same array that ArrayAdapter counts.
 */
package com.midanor.geelyconsumer.common.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class SettingAdapter extends ArrayAdapter {

    private Context mContext;
    private String[] mList;

    public SettingAdapter(Context context, String[] list) {
        // The array goes to ArrayAdapter for counting and is kept here for lookup by index; id 0
        // is unused because getView inflates its own rows.
        super(context, 0, list);

        mContext = context;
        mList = list;
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, @Nullable View contentView, @NonNull ViewGroup parent) {
        ViewHolder vh;
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_personal, parent, false);
            vh = new ViewHolder(contentView);
            contentView.setTag(vh);
        } else {
            vh = (ViewHolder) contentView.getTag();
        }

        vh.tvTag.setText(mList[position]);
        // Text is forced to white on every bind, overriding the shared layout's own color.
        vh.tvTag.setTextColor(mContext.getResources().getColor(R.color.white));

        return contentView;
    }

    /**
     * Non-static inner holder keyed to tv_tag; it is filled through
     * SettingAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.tv_tag) MicrosoftYaHeiUIBoldTextView tvTag;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
