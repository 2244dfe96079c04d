/*
 * Backs a list widget with a list of ExpressInfos, inflating dt_u_item_logistics for each row.
 * Each row's tv_context and tv_time show that entry's getContext and getTime. The list is held by
 * reference, so the adapter shows whatever the caller puts in it once notified.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.ExpressInfos;

import java.util.List;

/**
 * The tracking steps of a parcel, one row each: what happened and when, newest first as the
 * server lists them.
 */
public class LogisticsAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ExpressInfos> mList;

    public LogisticsAdapter(Context context, List<ExpressInfos> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the inflated layout, so only new rows are inflated. Both
        // text views are still looked up and overwritten every time, so no text from the previous
        // entry remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_logistics, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_context)).setText(mList.get(position).getContext());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(mList.get(position).getTime());
        return convertView;
    }
}
