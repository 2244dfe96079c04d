/*
 * Binds dealer stores as the groups of an ExpandableListView and each store's service staff
 * (getService()) as its children. Two static maps make the list a single-choice picker: isSelected
 * holds one flag per group index, and positionHashMap holds one flag list per group, indexed by
 * child position. The constructor fills both maps through setData, which preselects group 0 and,
 * inside it, any staff whose ownerId matches the given ownerId. Checkbox clicks edit the maps and
 * then call notifyDataSetChanged, so getGroupView and getChildView redraw every checkbox from the
 * maps, not from the view. Phone, map and detail taps lead to a call dialog, the host's
 * OnFragmentBackListener and AsStoreDetailsActivity.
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
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsStoreDetailsActivity;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.interfaces.OnFragmentBackListener;
import com.midanor.geelyconsumer.modulehome.utils.DistanceFormatter;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.CircleImageView;
import com.midanor.geelyconsumer.modulehome.view.CustomDialog;
import com.midanor.geelyconsumer.modulehome.view.StarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 附近门店的 ExpandableListView(二级list)适配器
 */

public class AsListStoreMainAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Static, so all instances share it and each new adapter replaces it in its constructor. The
     * key is the group index and the value is whether that group's checkbox is checked. It is read
     * with unboxing, so every group index needs an entry.
     */
    private static HashMap<Integer, Boolean> isSelected;
    /**
     * Public and static. It maps each group index to one Boolean per child position. setData adds
     * an entry only for groups with at least one service, so lookups for other groups return null.
     */
    public static HashMap<Integer, ArrayList<Boolean>> positionHashMap;

    private List<AsDealerListBean> mDatas;
    private OnFragmentBackListener onFragmentBackListener;
    private long ownerId;
    /**
     * Number of the dealer whose phone dialog was opened last. dialogButtonClickListener reads it
     * when the call button is pressed, so it is set just before each dialog is shown.
     */
    private String phoneNum;

    /**
     * mDatas is kept by reference, and the selection maps are built once from its contents.
     */
    public AsListStoreMainAdapter(Context context, List<AsDealerListBean> mDatas, long ownerId) {
        this.context = context;
        this.mDatas = mDatas;
        this.ownerId = ownerId;
        inflater = LayoutInflater.from(context);
        // The context must implement OnFragmentBackListener, or this cast throws
        // ClassCastException. Map taps in both group and child rows are forwarded to it.
        onFragmentBackListener = (OnFragmentBackListener) context;
        // Fresh maps replace any left by an earlier adapter instance before setData fills them.
        isSelected = new HashMap<>();
        positionHashMap = new HashMap<>();

        setData(mDatas);
    }

    /**
     * Marks group 0 as selected and all other groups as unselected, and builds each group's child
     * flag list. Existing keys are overwritten, not cleared first. An empty list leaves both maps
     * empty.
     */
    public void setData(List<AsDealerListBean> mDatas) {
        if (mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {

                if (i == 0) {
                    getIsSelected().put(i, true);  //所有一级checkbox遍历初始化
                } else {
                    getIsSelected().put(i, false);
                }

                ArrayList<Boolean> list = new ArrayList<>();

                if (mDatas.get(i).getService() != null && mDatas.get(i).getService().size() > 0)
                    for (int j = 0; j < mDatas.get(i).getService().size(); j++) {
                        // Only group 0 can start with checked children. ownerId is compared as a
                        // string, so an ownerId of 42 matches a service whose getOwnerId() is
                        // "42". If several services match, several children start checked.
                        if (i == 0 && mDatas.get(i).getService().get(j).getOwnerId().equals(String.valueOf(ownerId)))
                            list.add(true); //第一个初始化被选中
                        else
                            list.add(false);

                        // This runs inside the inner loop, so the same growing list is stored
                        // again for each child. A group with a null or empty service list gets no
                        // entry.
                        positionHashMap.put(i, list);
                    }
            }
        }
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A null service list counts as zero children, so getChild and getChildView are never
        // asked for that group.
        if (mDatas.get(i).getService() != null)
            return mDatas.get(i).getService().size();
        else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int i) {
        return mDatas.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return mDatas.get(i).getService().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Reuses convertView through the GroupViewHolder tag. Texts, icons and every click listener
     * are rebound on each call, because a recycled row may now stand for a different position.
     */
    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;

        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.fragment_store_listview_item, null);

            groupViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_compamy_name); //门店名称
            groupViewHolder.distanceText = (TextView) convertView.findViewById(R.id.tv_compamy_distance); //距离多远
            groupViewHolder.addressText = (TextView) convertView.findViewById(R.id.tv_compamy_address);  //详细地址
            groupViewHolder.mapText = (TextView) convertView.findViewById(R.id.tv_fragment_map); //地图
            groupViewHolder.phoneText = (TextView) convertView.findViewById(R.id.tv_phone); //电话
            groupViewHolder.storeText = (TextView) convertView.findViewById(R.id.tv_store); //驻店
            groupViewHolder.extendText = (TextView) convertView.findViewById(R.id.tv_extend); //伸展图标
            groupViewHolder.fractionText = (TextView) convertView.findViewById(R.id.tv_fraction); //分数

            groupViewHolder.mapLayout = (LinearLayout) convertView.findViewById(R.id.lly_map);
            groupViewHolder.phoneLayout = (LinearLayout) convertView.findViewById(R.id.lly_phone);
            groupViewHolder.eventLayout = (LinearLayout) convertView.findViewById(R.id.lly_event);
            groupViewHolder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.lly_bottom);

            groupViewHolder.starView = (StarView) convertView.findViewById(R.id.star1);
            groupViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_store);
            groupViewHolder.bindingText = (TextView) convertView.findViewById(R.id.lly_compamy_binding); //当前用户绑定
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        //当Item被打开
        if (isExpanded) {
            groupViewHolder.extendText.setBackgroundResource(R.mipmap.ic_expand_more_);
            if (mDatas.get(position).getService() != null && mDatas.get(position).getService().size() > 0)
                groupViewHolder.bottomLayout.setVisibility(View.GONE); //隐藏线
            else
                groupViewHolder.bottomLayout.setVisibility(View.VISIBLE); //显示线
        } else {
            groupViewHolder.bottomLayout.setVisibility(View.VISIBLE); //显示线
            groupViewHolder.extendText.setBackgroundResource(R.mipmap.ic_expand_more);
        }

        // Only the first dealer shows the binding label, in line with setData, which preselects
        // group 0.
        if (position == 0)
            groupViewHolder.bindingText.setVisibility(View.VISIBLE);
        else
            groupViewHolder.bindingText.setVisibility(View.GONE);

        groupViewHolder.nameText.setText(mDatas.get(position).getFullName());
        groupViewHolder.addressText.setText(mDatas.get(position).getAddress());
        groupViewHolder.distanceText.setText(DistanceFormatter.formatDistance(mDatas.get(position).getDistance()) + "km");
        groupViewHolder.starView.setClickEable(false);
        // The same star count sets the stars and the score text, so a count of 4 shows four stars
        // and "4.0".
        groupViewHolder.starView.setChoose(DistanceFormatter.toStarCount(mDatas.get(position).getComprehensiveScore()));
        groupViewHolder.fractionText.setText(DistanceFormatter.toStarCount(mDatas.get(position).getComprehensiveScore()) + ".0");

        // Tapping a checked group unchecks it and clears all its children, leaving no group
        // selected. Tapping an unchecked group goes to singleCheckBox, which makes it the only
        // checked group.
        groupViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                    initOtherCheckFalse(position);
                    notifyDataSetChanged();
                } else {
                    singleCheckBox(position);
                }
            }
        });

        // The checked state always comes from isSelected. A click that changes the map therefore
        // shows only after notifyDataSetChanged, which both branches of the listener above call.
        groupViewHolder.checkBox.setChecked(getIsSelected().get(position));

        Log.e("TAG", "AsDistanceMainAdapter--mDatas.get(position).getService()---------->: " + mDatas.get(position).getService());
        groupViewHolder.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the call dialog only when the tel is non-null and not the empty string.
                // Otherwise a toast says the dealer has no phone number.
                if (mDatas.get(position).getTel() != null &&
                        !(mDatas.get(position).getTel() != null && mDatas.get(position).getTel().equals(""))) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(context, R.layout.ios_customdialog_infor);
                    builder.setTitle(mDatas.get(position).getFullName() != null ? mDatas.get(position).getFullName() : "");
                    builder.setMessage("服务电话:" + mDatas.get(position).getTel());
                    phoneNum = mDatas.get(position).getTel();
                    builder.setPositiveButton("拨打", dialogButtonClickListener);
                    builder.setNegativeButton("取消", dialogButtonClickListener);
                    builder.create().show();

                } else {
                    ToastUtils.showToast(context, "该经销商无电话号码");
                }


            }
        });
        groupViewHolder.mapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the group position, not a dealer id, to the host.
                onFragmentBackListener.onFragmentBack(position);
            }
        });
        groupViewHolder.eventLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AsStoreDetailsActivity.class);
                // The bean must implement Serializable, or this cast throws ClassCastException.
                // AsStoreDetailsActivity receives it under the key "AsDealerListBean", together
                // with the address URL.
                intent.putExtra("AsDealerListBean", (Serializable) mDatas.get(position));
                intent.putExtra("addressUrl", mDatas.get(position).getAddressUrl());
                context.startActivity(intent);
            }
        });

        return convertView;

    }

    /**
     * One listener is shared by every dialog this adapter shows. Cancel only dismisses the dialog.
     * The call button dials the phoneNum stored when that dialog was opened.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    // ACTION_CALL places the call directly, and on Android it needs the CALL_PHONE
                    // permission.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                    context.startActivity(intent);
                    dialog.dismiss();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Reuses convertView through the ChildViewHolder tag and rebinds everything on each call, as
     * getGroupView does. Each child is one service person of the dealer at groupPosition.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;

        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.fragment_as_list_store_two_item, null);

            childViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_two);
            childViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name_two); //人员姓名
            childViewHolder.serviceText = (TextView) convertView.findViewById(R.id.tv_child_service);
            childViewHolder.fractionText = (TextView) convertView.findViewById(R.id.tv_child_fraction);
            childViewHolder.avatarImage = (CircleImageView) convertView.findViewById(R.id.im_two); //人员头像
            childViewHolder.starView = (StarView) convertView.findViewById(R.id.star_view); //人员分数

            childViewHolder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.lly_child_bottom); //横线
            childViewHolder.mapLayout = (LinearLayout) convertView.findViewById(R.id.lly_child_map); //地图图标
            childViewHolder.phoneLayout = (LinearLayout) convertView.findViewById(R.id.lly_child_phone); //电话图标
            childViewHolder.eventLayout = (LinearLayout) convertView.findViewById(R.id.lly_child_event); //详情图标

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The service label shows only for staff whose ownerId, as a string, equals this adapter's
        // ownerId.
        if (mDatas.get(groupPosition).getService().get(childPosition).getOwnerId().equals(String.valueOf(ownerId)))
            childViewHolder.serviceText.setVisibility(View.VISIBLE);
        else
            childViewHolder.serviceText.setVisibility(View.GONE);


        if (mDatas.get(groupPosition).getService() != null && mDatas.get(groupPosition).getService().size() > 0) {
            // Only the last child draws the bottom line, which closes off the expanded group whose
            // own line getGroupView hid.
            if (childPosition == mDatas.get(groupPosition).getService().size() - 1)
                childViewHolder.bottomLayout.setVisibility(View.VISIBLE);
            else
                childViewHolder.bottomLayout.setVisibility(View.GONE);
        } else {
            childViewHolder.bottomLayout.setVisibility(View.GONE);
        }


        childViewHolder.starView.setClickEable(false);
        if (mDatas.get(groupPosition).getService().get(childPosition) != null) {
            childViewHolder.nameText.setText(mDatas.get(groupPosition).getService().get(childPosition).getDisplayName() != null ?
                    mDatas.get(groupPosition).getService().get(childPosition).getDisplayName() : "");
            childViewHolder.starView.setChoose(DistanceFormatter.toStarCount(mDatas.get(groupPosition).getService().get(childPosition).getScore()));
            childViewHolder.fractionText.setText(DistanceFormatter.toStarCount(mDatas.get(groupPosition).getService().get(childPosition).getScore()) + ".0");
        }
        // Children respond only while their group is checked. Tapping a checked child unchecks it,
        // leaving none checked. Tapping an unchecked child goes to checkOneOn, which makes it the
        // only checked child. If the group is not checked, all its children are cleared and a
        // toast asks the user to pick the dealer first.
        childViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getIsSelected().get(groupPosition)) {
                    Log.w("TAG", "AsStoreChildMainAdapter" + "子集checkbox点击事件--------------------------------- ");
                    if (positionHashMap.get(groupPosition).get(childPosition)) {
                        Log.w("TAG", "AsStoreChildMainAdapter" + "子集checkbox点击事件---------true------------------------ ");
                        positionHashMap.get(groupPosition).set(childPosition, false);
                        setPositionHashMap(positionHashMap);
                    } else {
                        Log.w("TAG", "AsStoreChildMainAdapter" + "子集checkbox点击事件---------false------------------------ ");
                        checkOneOn(groupPosition, childPosition);
                    }
                } else {
                    initOtherCheckFalse(groupPosition);
                    notifyDataSetChanged();
                    ToastUtils.showToast(context, "请先选择需要变更的经销商");
                }

            }
        });

        // This reads this group's list in positionHashMap, which setData stores for every group
        // that has children.
        childViewHolder.checkBox.setChecked(getPositionHashMap().get(groupPosition).get(childPosition));

        childViewHolder.starView.setClickable(false);
        // Loads the staff avatar cropped to the circle view. The launcher icon shows while loading
        // and when the load fails.
        Glide.with(context)
                .load(mDatas.get(groupPosition).getService().get(childPosition).getAvatarUrl())
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .priority(Priority.HIGH))
                .into(childViewHolder.avatarImage);

        childViewHolder.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the dealer's phone number, not the staff member's, with the same non-null,
                // non-empty check as the group row.
                if (mDatas.get(groupPosition).getTel() != null
                        && !(mDatas.get(groupPosition).getTel() != null && mDatas.get(groupPosition).getTel().equals(""))) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(context, R.layout.ios_customdialog_infor);
                    builder.setTitle(mDatas.get(groupPosition).getFullName() != null ? mDatas.get(groupPosition).getFullName() : "");
                    builder.setMessage("服务电话:" + mDatas.get(groupPosition).getTel());
                    phoneNum = mDatas.get(groupPosition).getTel();
                    builder.setPositiveButton("拨打", dialogButtonClickListener);
                    builder.setNegativeButton("取消", dialogButtonClickListener);
                    builder.create().show();

                } else {
                    ToastUtils.showToast(context, "该经销商无电话号码");
                }
            }
        });
        childViewHolder.mapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFragmentBackListener.onFragmentBack(groupPosition);

            }
        });
        childViewHolder.eventLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AsStoreDetailsActivity.class);
                intent.putExtra("AsDealerListBean", (Serializable) mDatas.get(groupPosition));
                intent.putExtra("addressUrl", mDatas.get(groupPosition).getAddressUrl());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * These static accessors expose the shared maps to other code. The setters replace the shared
     * reference, and the calls inside this class hand back the same map they already hold.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        AsListStoreMainAdapter.isSelected = isSelected;
    }

    public static HashMap<Integer, ArrayList<Boolean>> getPositionHashMap() {
        return positionHashMap;
    }

    public static void setPositionHashMap(HashMap<Integer, ArrayList<Boolean>> positionHashMap) {
        AsListStoreMainAdapter.positionHashMap = positionHashMap;
    }

    /**
     * Iterates over the size of isSelected, which setData made equal to the group count. For
     * example, with three groups and position 1, groups 0 and 2 are set to false and their
     * children are cleared, and group 1 is set to true. Its own child flags are left as they were.
     */
    private void singleCheckBox(int position) {
        for (int i = 0; i < getIsSelected().size(); i++) {
            if (i == position) {
                isSelected.put(position, true);
                setIsSelected(isSelected);
            } else {
                isSelected.put(i, false);
                setIsSelected(isSelected);
                initOtherCheckFalse(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets exactly one child flag in the group. For example, a group with flags [false, true,
     * false] and positon_child 2 becomes [false, false, true]. Afterwards the whole list is
     * redrawn.
     */
    private void checkOneOn(int positon_parent, int positon_child) {

        for (int j = 0; j < getPositionHashMap().get(positon_parent).size(); j++) {
            if (positon_child == j) {
                Log.w("TAG", "AsStoreChildMainAdapter" + "选中checkOneOn-------->positon_parent:             父： " + positon_parent + "  子：" + positon_child);
                positionHashMap.get(positon_parent).set(j, true);
                setPositionHashMap(positionHashMap);
            } else {
                positionHashMap.get(positon_parent).set(j, false);
                Log.w("TAG", "AsStoreChildMainAdapter" + "取消选中checkOneOn-------->positon_parent:             父： " + positon_parent + "  子：" + positon_child);
                setPositionHashMap(positionHashMap);
            }
        }
        notifyDataSetChanged();
        Log.w("TAG", "AsStoreChildMainAdapter" + "新的改父级下的子集集合： " + String.valueOf(getPositionHashMap().get(positon_parent)));
    }

    private void initOtherCheckFalse(int position) {
        // The null check lets groups without children pass, since setData stored no list for them.
        if (getPositionHashMap().get(position) != null && getPositionHashMap().get(position).size() > 0) {
            for (int j = 0; j < getPositionHashMap().get(position).size(); j++) {
                positionHashMap.get(position).set(j, false);
                setPositionHashMap(positionHashMap);
            }
        }
    }

    /**
     * Caches the group row's findViewById results. It is stored as the row's tag so that a
     * recycled row skips the lookups.
     */
    class GroupViewHolder {
        TextView nameText;
        TextView distanceText;
        TextView addressText;
        TextView mapText;
        TextView phoneText;
        TextView storeText;
        TextView extendText;
        TextView fractionText;

        LinearLayout mapLayout;
        LinearLayout phoneLayout;
        LinearLayout eventLayout;
        LinearLayout bottomLayout;
        TextView bindingText;

        StarView starView;
        CheckBox checkBox;
    }

    /**
     * Caches the child row's views the same way GroupViewHolder does for group rows.
     */
    class ChildViewHolder {
        TextView nameText;
        TextView serviceText;
        TextView fractionText;
        StarView starView;
        CheckBox checkBox;
        CircleImageView avatarImage;

        LinearLayout bottomLayout;
        LinearLayout mapLayout;
        LinearLayout phoneLayout;
        LinearLayout eventLayout;
    }
}
