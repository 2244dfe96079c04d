/*
 * Adapts a list for an AdapterView with one row layout. getCount reports the list size. getView
 * gets a row holder from ViewHolder.obtain with the layout id, hands it to convert with the item
 * and its position, and returns the holder's root view.
 */
package com.midanor.geelyconsumer.geely.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one item layout; subclasses fill each row in convert().
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget never asks getItem or getView for a
        // position.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(mContext, convertView, parent, position, layoutId);
        convert(holder, getItem(position), position);
        return holder.getRootView();
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
