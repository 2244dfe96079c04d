/*
 * Lists drive routes as rows with a title, time and mileage, and marks a single selected row by
 * showing its route-line image. The selected position starts at zero and changes through
 * setBackColor, which asks the list to redraw. getView then shows the line only on the row whose
 * position matches. Rows are recycled through a holder stored in the view tag.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.AsDriveRouteBean;

import java.util.List;

public class AsDriveRouteAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<AsDriveRouteBean> mDatas; // 数据集合
    /**
     * Index of the highlighted row. It starts at 0, so the first route is marked before any
     * selection. It is never checked against the list size, so a value past the end highlights
     * nothing.
     */
    private int mSelect = 0; // 选中项

    public AsDriveRouteAdapter(Context context, List<AsDriveRouteBean> list) {
        this.context = context;
        this.mDatas = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RouteViewHolder routeViewHolder;
        // Only a fresh row is inflated and has its views cached; recycled rows reuse the holder
        // from their tag.
        if (convertView == null) {
            routeViewHolder = new RouteViewHolder();
            convertView = layoutInflater.inflate(R.layout.as_drive_route_item, null);
            routeViewHolder.routeLine = (ImageView) convertView.findViewById(R.id.image_route_line);
            routeViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_route_title);
            routeViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_route_time);
            routeViewHolder.mileageText = (TextView) convertView.findViewById(R.id.tv_route_mileage);
            convertView.setTag(routeViewHolder);
        } else {
            routeViewHolder = (RouteViewHolder) convertView.getTag();
        }
        //从集合中获取数据
        routeViewHolder.titleText.setText(mDatas.get(position).getRoute_title() != null ? mDatas.get(position).getRoute_title() : "");
        // Null fields become empty strings, so a recycled row never keeps text from the item it
        // showed before.
        routeViewHolder.timeText.setText(mDatas.get(position).getRoute_time() != null ? mDatas.get(position).getRoute_time() : "");
        routeViewHolder.mileageText.setText(mDatas.get(position).getRoute_mileage() != null ? mDatas.get(position).getRoute_mileage() : "");

        //判断是否是选中的条目
        if (mSelect == position) {
            // Both branches set visibility because a recycled row may still show the line from its
            // previous position.
            routeViewHolder.routeLine.setVisibility(View.VISIBLE);
        } else {
            routeViewHolder.routeLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    //切换选中的条目并刷新
    public void setBackColor(int position) {
        // Passing the current position does nothing and skips a needless refresh. Otherwise the
        // index changes and notifyDataSetChanged makes getView run again for the visible rows.
        if (position != mSelect) {
            this.mSelect = position;
            notifyDataSetChanged();
        }
    }

    public class RouteViewHolder {
        ImageView routeLine;
        TextView titleText;
        TextView timeText;
        TextView mileageText;
    }
}
