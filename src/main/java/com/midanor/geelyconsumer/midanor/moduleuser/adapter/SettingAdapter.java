/*
 * Lists a fixed array of strings as white text rows, one string per row. Rows are inflated once
 * and reused through a ViewHolder kept in the view tag. Each getView rewrites the text and colour
 * for the given position.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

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
    /**
     * The same array given to ArrayAdapter, so getCount equals its length and position indexes it
     * directly.
     */
    private String[] mList;

    public SettingAdapter(Context context, String[] list) {
        super(context, 0, list);
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_personal, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTag.setText(mList[position]);
        // Set on every call, not only at inflation, so a recycled row never keeps another colour.
        viewHolder.tvTag.setTextColor(mContext.getResources().getColor(R.color.white));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_tag)
        MicrosoftYaHeiUIBoldTextView tvTag;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
