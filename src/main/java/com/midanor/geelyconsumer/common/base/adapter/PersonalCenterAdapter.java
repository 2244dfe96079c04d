/*
 * Lists plain strings, one label per row, in the dt_u_item_personal layout. A row is inflated only
 * when no recycled view is given, and its ViewHolder travels in the view tag so later calls skip
 * the lookup. mList is the same list ArrayAdapter counts, so any position requested is within that
 * list.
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

import java.util.List;

public class PersonalCenterAdapter extends ArrayAdapter {
    private Context mContext;
    private List<String> mList;

    public PersonalCenterAdapter(Context context, List<String> list) {
        // Resource id 0 is unused because getView inflates rows itself.
        super(context, 0, list);

        mContext = context;
        mList = list;
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, @Nullable View contentView, @NonNull ViewGroup parent) {
        ViewHolder vh;
        // Recycled rows carry their holder in the tag; only new rows are inflated and bound.
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_personal, parent, false);
            vh = new ViewHolder(contentView);
            contentView.setTag(vh);
        } else {
            vh = (ViewHolder) contentView.getTag();
        }

        // Only the text is set, so the row's text color always comes from the layout.
        vh.tvTag.setText(mList.get(position));

        return contentView;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.tv_tag) MicrosoftYaHeiUIBoldTextView tvTag;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
