/*
 * Feeds an ExpandableListView from a list of As_SafeTestBean. Each bean is one group headed by its
 * part name, and the entries of its detail list are that group's children, each showing an id and
 * a detail name. Group and child IDs are simply their positions, and hasStableIds reports false.
 * Both view methods inflate a new view on every call instead of reusing convertView.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.As_SafeTestBean;

import java.util.List;

public class As_RvtExlistAdapter extends BaseExpandableListAdapter {

    Context context;
    List<As_SafeTestBean> beanList;


    public As_RvtExlistAdapter(Context context, List<As_SafeTestBean> beanList) {
        super();
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getGroupCount() {

        return beanList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return beanList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // The child count comes from the group's detail list, so that list must be non-null for
        // every group.
        return beanList.get(groupPosition).getDetailBeanList().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // The raw list element is returned; getChildView casts the same element to
        // As_SafeTestBean.detail_bean.
        return beanList.get(groupPosition).getDetailBeanList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Child IDs repeat across groups, since the first child of every group has ID 0; this
        // matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflating with a null parent builds a fresh group view each time and ignores the
        // recycled convertView.
        convertView = LayoutInflater.from(context).inflate(R.layout.as_rvtexlistadapter_group, null);
        TextView partname = (TextView) convertView.findViewById(R.id.partname);
        partname.setText(beanList.get(groupPosition).getPartname());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        convertView = LayoutInflater.from(context).inflate(R.layout.as_rvtexlistadapter_child, null);
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout);

        TextView position = (TextView) convertView.findViewById(R.id.position);
        TextView detailname = (TextView) convertView.findViewById(R.id.detailname);

        // Concatenating with an empty string hands setText text. If getId returns an int, passing
        // it directly would pick setText's string-resource overload instead.
        position.setText(""+((As_SafeTestBean.detail_bean) beanList.get(groupPosition).getDetailBeanList().get(childPosition)).getId());
        detailname.setText(((As_SafeTestBean.detail_bean) beanList.get(groupPosition).getDetailBeanList().get(childPosition)).getDetailname());

        // Shading alternates within each group: children 0, 2 and 4 get black_green, children 1
        // and 3 get black, and the pattern restarts at child 0 of the next group.
        if (childPosition % 2 == 0) {
            layout.setBackgroundColor(layout.getResources().getColor(R.color.black_green));
        } else {
            layout.setBackgroundColor(layout.getResources().getColor(R.color.black));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Every child reports selectable, so child click listeners on the list receive taps on any
        // row.
        return true;
    }


}
