/*
 * Binds a list of dealer beans to an ExpandableListView. Each dealer is a group row showing its
 * name, address, distance and score, and each of its service entries is a child row showing a
 * name, a score and an avatar. Checkbox state for children lives in positionHashMap, which
 * initData builds in the constructor and setHashData can rebuild. Checking a child clears the
 * other children of the same group and redraws. Group rows can open a call dialog, report a map
 * click to the host context, or start a detail activity.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsStoreDetailsActivity;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.interfaces.OnFragmentBackListener;
import com.midanor.geelyconsumer.modulehome.utils.DoubleUtil;
import com.midanor.geelyconsumer.modulehome.view.CircleImageView;
import com.midanor.geelyconsumer.modulehome.view.CustomDialog;
import com.midanor.geelyconsumer.modulehome.view.StarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AsDistanceMainAdapter extends BaseExpandableListAdapter {
    private List<AsDealerListBean> mDatas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Maps each group index to one checked flag per service of that dealer, in getService() order;
     * getChildView reads it without null checks, so every shown group and child needs an entry.
     */
    public HashMap<Integer, ArrayList<Boolean>> positionHashMap = new HashMap<>();
    public ArrayList<Boolean> checkList;
    /**
     * This is the context itself, cast in the constructor; it receives the group index when a
     * row's map area is clicked.
     */
    private OnFragmentBackListener onFragmentBackListener;
    /**
     * Set when a phone dialog is built and read by the shared dialogButtonClickListener, so it
     * always holds the number of the most recently opened dialog.
     */
    private String phoneNum;

    /**
     * The context must implement OnFragmentBackListener or the cast below throws
     * ClassCastException; mDatas has to be assigned before initData reads it.
     */
    public AsDistanceMainAdapter(Context context, List<AsDealerListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
        onFragmentBackListener = (OnFragmentBackListener) context;
        initData();
    }

    /**
     * Builds an all-false flag list sized to each dealer's service count; for example, dealers
     * with 3 and 0 services give {0:[false,false,false], 1:[]}.
     */
    private void initData() {
        if (mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                ArrayList<Boolean> arrayList = new ArrayList<>();
                for (int j = 0; j < mDatas.get(i).getService().size(); j++) {
                    arrayList.add(false);
                }
                positionHashMap.put(i, arrayList);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count equals the service count, matching the length of that group's flag list.
        return mDatas.get(groupPosition).getService().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getService().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * The row is recycled through the ViewHolder tag, but the listeners are attached again on
     * every bind so they capture the current groupPosition rather than the dealer the view last
     * showed.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_store_listview_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_compamy_name = (TextView) convertView.findViewById(R.id.tv_compamy_name);
            viewHolder.tv_compamy_distance = (TextView) convertView.findViewById(R.id.tv_compamy_distance);
            viewHolder.tv_compamy_address = (TextView) convertView.findViewById(R.id.tv_compamy_address);
            viewHolder.tv_map = (TextView) convertView.findViewById(R.id.tv_fragment_map);
            viewHolder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            viewHolder.tv_store = (TextView) convertView.findViewById(R.id.tv_store);
            viewHolder.lly_map = (LinearLayout) convertView.findViewById(R.id.lly_map);
            viewHolder.lly_phone = (LinearLayout) convertView.findViewById(R.id.lly_phone);
            viewHolder.lly_event = (LinearLayout) convertView.findViewById(R.id.lly_event);
            viewHolder.star1 = (StarView) convertView.findViewById(R.id.star1);
            viewHolder.check_store = (CheckBox) convertView.findViewById(R.id.check_store);
            viewHolder.lly_compamy_binding = (LinearLayout) convertView.findViewById(R.id.lly_compamy_binding);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.star1.setChoose(mDatas.get(groupPosition).getComprehensiveScore());
        android.util.Log.e("TAG", "parentPosition---------->: " + groupPosition);
        // The stars only display the score and take no input.
        viewHolder.star1.setClickable(false);
        //设置绑定车辆品牌
        if (groupPosition == 0) {
            viewHolder.lly_compamy_binding.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lly_compamy_binding.setVisibility(View.GONE);
        }
        viewHolder.tv_compamy_name.setText(mDatas.get(groupPosition).getFullName());
        viewHolder.tv_compamy_address.setText(mDatas.get(groupPosition).getAddress());
        // DoubleUtil.getDouble formats the raw distance, and the unit "km" is appended afterwards.
        viewHolder.tv_compamy_distance.setText(DoubleUtil.getDouble(mDatas.get(groupPosition).getDistance()) + "km");

        viewHolder.lly_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context, R.layout.ios_customdialog_infor);
                builder.setTitle("消息提示");
                builder.setMessage("服务电话:" + mDatas.get(groupPosition).getTel());
                // The number is stored before the dialog is shown so the shared button listener
                // dials this dealer.
                phoneNum = mDatas.get(groupPosition).getTel();
                builder.setPositiveButton("拨打", dialogButtonClickListener);
                builder.setNegativeButton("取消", dialogButtonClickListener);
                builder.create().show();
            }
        });
        viewHolder.lly_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFragmentBackListener.onFragmentBack(groupPosition);
            }
        });
        viewHolder.lly_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AsStoreDetailsActivity.class);
                // The bean is passed under the key "AsDealerListBean"; the Serializable cast
                // throws at runtime if the bean type does not implement it.
                intent.putExtra("AsDealerListBean", (Serializable) mDatas.get(groupPosition));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, so the call
            // button dials and the cancel button only closes the dialog.
            switch (which) {
                case -1:
                    // Starting ACTION_CALL places the call directly and needs the CALL_PHONE
                    // permission to be granted.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                    context.startActivity(intent);
                    dialog.dismiss();
                    break;
                case -2:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Caches the views that are looked up once per inflated group row.
     */
    class ViewHolder {
        TextView tv_compamy_name;//名称
        TextView tv_compamy_distance;//距离
        TextView tv_compamy_address;//地址
        TextView tv_map;//地图
        TextView tv_phone;//电话
        TextView tv_store;//门店
        LinearLayout lly_map;//地图点击
        LinearLayout lly_phone;//电话点击
        LinearLayout lly_event;//点击项
        LinearLayout lly_compamy_binding;//绑定项LinearLayout
        StarView star1;//评分
        CheckBox check_store;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.fragment_as_list_store_two_item, null);
            holder.check_two = (CheckBox) convertView.findViewById(R.id.check_two);
            holder.tv_name_two = (TextView) convertView.findViewById(R.id.tv_name_two);
            holder.im_two = (CircleImageView) convertView.findViewById(R.id.im_two);
            holder.star_view = (StarView) convertView.findViewById(R.id.star_view);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();

        }
        holder.tv_name_two.setText(mDatas.get(groupPosition).getService().get(childPosition).getDisplayName());
        holder.star_view.setChoose(mDatas.get(groupPosition).getService().get(childPosition).getScore());
        android.util.Log.e("TAG", "parentPosition---------->: " + groupPosition);
        holder.star_view.setClickable(false);
        // The placeholder and the error image are the same icon, so a missing or failed avatar URL
        // still shows a default picture, center-cropped.
        Glide.with(context)
                .load(mDatas.get(groupPosition).getService().get(childPosition).getAvatarUrl())
                .apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.ic_car).
                        error(R.mipmap.ic_car).priority(Priority.HIGH))
                .into(holder.im_two);

        // Turning a flag off only writes false without notifyDataSetChanged, since the clicked
        // CheckBox already shows itself unchecked; turning it on calls checkPosition, which clears
        // its siblings and redraws.
        final View.OnClickListener toggleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("TAG", "AAAAAAAAAAAAAAAA； ");
                if (positionHashMap.get(groupPosition).get(childPosition)) {
                    Log.w("TAG", "BBBBBBBBBBBBBBBBBBB； ");
                    positionHashMap.get(groupPosition).set(childPosition, false);
                } else {
                    Log.w("TAG", "CCCCCCCCCCCCCCCCCCCC； ");
                    positionHashMap.get(groupPosition).set(childPosition, true);
                    checkPosition(groupPosition, childPosition);
                }
            }
        };
        Log.w("TAG", "positionHashMap:  " + positionHashMap.size());
        Log.w("TAG", "positionHashMap.get(groupPosition):  " + groupPosition + "---" + positionHashMap.get(groupPosition));
        Log.w("TAG", "positionHashMap.get(groupPosition).get(childPosition).get(groupPosition):  " + positionHashMap.get(groupPosition).get(childPosition));
        // The checkbox is set from the map on every bind so a recycled view does not keep another
        // row's state; setChecked does not fire the click listener.
        holder.check_two.setChecked(positionHashMap.get(groupPosition).get(childPosition));

        holder.check_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleListener.onClick(v);
            }
        });
        return convertView;
    }


    class ChildHolder {
        CheckBox check_two;
        TextView tv_name_two;
        CircleImageView im_two;
        StarView star_view;
        LinearLayout lly_two;

    }


    /**
     * Returning true lets child clicks reach the list's child click handling.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns a new, unattached list view that fills the parent's width, wraps its height, and has
     * no dividers or group indicator, so it can be nested inside another list.
     */
    public ExpandableListView getExpandableListView() {
        ExpandableListView mExpandableListView = new ExpandableListView(context);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        mExpandableListView.setLayoutParams(lp);
        mExpandableListView.setDividerHeight(0);
        mExpandableListView.setChildDivider(null);
        mExpandableListView.setGroupIndicator(null);
        return mExpandableListView;
    }

    /**
     * Makes childPosition the only true flag in its group, for example [true,false,false] with
     * child 2 becomes [false,false,true]; other groups keep their flags, so exclusivity is per
     * group, and an out-of-range childPosition leaves the whole group false.
     */
    public void checkPosition(int groupPosition, int childPosition) {
        android.util.Log.e("TAG", "groupPosition:  " + groupPosition + "*****childPosition: " + childPosition);
        for (int i = 0; i < positionHashMap.get(groupPosition).size(); i++) {
            if (childPosition == i) {
                positionHashMap.get(groupPosition).set(childPosition, true);
            } else {
                positionHashMap.get(groupPosition).set(i, false);
            }
        }

        // Redraws every row so siblings that were just cleared show as unchecked.
        this.notifyDataSetChanged();
    }

    /**
     * Resets flags to false for each index of the given list without replacing mDatas, so the
     * caller must pass the list the adapter shows; keys beyond the new size stay, and an empty
     * list changes nothing.
     */
    public void setHashData(List<AsDealerListBean> mDatas) {
        if (mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                ArrayList<Boolean> arrayList = new ArrayList<>();
                for (int j = 0; j < mDatas.get(i).getService().size(); j++) {
                    arrayList.add(false);
                }
                positionHashMap.put(i, arrayList);
            }
        }
    }
}
