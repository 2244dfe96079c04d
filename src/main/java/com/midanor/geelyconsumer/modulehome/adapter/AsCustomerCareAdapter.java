/*
 * Backs a customer-care list with one row per string in details_list. getView inflates
 * layout_customer_care_items once per new row, then caches its image, time, title and content
 * views in a CustomerCareViewHolder stored as the view's tag. Recycled rows take that holder back
 * from the tag. The row is returned as inflated.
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

import java.util.ArrayList;
import java.util.List;

/**
 * @类 说 明: 客户关怀
 */

public class AsCustomerCareAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The empty initial list is always replaced by the constructor argument, and it alone sets the
     * row count.
     */
    private List<String> details_list = new ArrayList<String>();

    public AsCustomerCareAdapter(Context context, List<String> details_list) {
        this.context = context;
        this.details_list = details_list;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return details_list.size();
    }

    @Override
    public Object getItem(int i) {
        return details_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CustomerCareViewHolder holder = null;
        // Only a new row is inflated; a recycled view keeps its cached holder.
        if (view == null) {
            holder = new CustomerCareViewHolder();
            view = inflater.inflate(R.layout.layout_customer_care_items,null);
            holder.image = (ImageView)view.findViewById(R.id.img_cus_care);
            holder.timeText = (TextView) view.findViewById(R.id.tv_cus_care_time);
            holder.titleText = (TextView) view.findViewById(R.id.tv_cus_care_title);
            holder.contentText = (TextView) view.findViewById(R.id.tv_cus_care_content);
            view.setTag(holder);
        } else {
            holder = (CustomerCareViewHolder) view.getTag();
        }
        return view;
    }

    public class CustomerCareViewHolder{
        ImageView image;
        TextView timeText;
        TextView titleText;
        TextView contentText;
    }
}
