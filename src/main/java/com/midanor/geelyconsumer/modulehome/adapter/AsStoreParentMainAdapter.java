/*
 * Lists dealers with name, address, distance, star score, call, map and details actions, plus a
 * nested list of services bound by AsStoreChildMainAdapter that a button can show or hide.
 * Selection, expansion and per-service check states sit in three static maps keyed by row index.
 * They are therefore shared with the service adapter and replaced with empty maps whenever a new
 * instance is built. setData seeds them: row 0 selected, all rows collapsed, and a list of false
 * per service for each dealer that has services. A tap on a dealer checkbox leaves at most one
 * dealer selected and refreshes the list, and the service rows then unlock or clear their own
 * checkboxes from that selection.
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
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsStoreDetailsActivity;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.interfaces.OnFragmentBackListener;
import com.midanor.geelyconsumer.modulehome.utils.DistanceFormatter;
import com.midanor.geelyconsumer.modulehome.view.CustomDialog;
import com.midanor.geelyconsumer.modulehome.view.CustomerListView;
import com.midanor.geelyconsumer.modulehome.view.CustomerScrollView;
import com.midanor.geelyconsumer.modulehome.view.StarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AsStoreParentMainAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private OnFragmentBackListener onFragmentBackListener;
    private List<AsDealerListBean> mDatas;
    /**
     * Static, so every instance and the service adapter see the same maps; each constructor call
     * replaces them.
     */
    private static HashMap<Integer, Boolean> isExtend;//展开店
    private static HashMap<Integer, Boolean> isSelected;//选中店
    /**
     * Holds only the service adapter built for the row bound most recently that has services.
     */
    private AsStoreChildMainAdapter asStoreChildMainAdapter;
    /**
     * Dealers without services get no entry, so get returns null for their index.
     */
    public static HashMap<Integer, ArrayList<Boolean>> positionHashMap;//每个父查下有子集合

    /**
     * Number of the dealer whose call dialog was opened last; dialogButtonClickListener dials it
     * when the dial button is pressed.
     */
    private String phoneNum;

    public AsStoreParentMainAdapter(Context context, List<AsDealerListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);

        // Fresh maps here discard any state an earlier instance left in the static fields.
        isExtend = new HashMap<>();
        isSelected = new HashMap<>();
        positionHashMap = new HashMap<>();
        // The context is cast, so it must implement OnFragmentBackListener or the constructor
        // throws ClassCastException.
        onFragmentBackListener = (OnFragmentBackListener) context;
        setData(mDatas);

    }

    /**
     * Seeds state for indexes 0 to size minus 1; an empty list leaves the maps untouched.
     */
    public void setData(List<AsDealerListBean> mDatas) {

        if (mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                getIsExtend().put(i, false);
                // Row 0 starts selected; three dealers give isSelected {0=true, 1=false, 2=false}.
                if (i == 0) {
                    getIsSelected().put(i, true);
                } else {
                    getIsSelected().put(i, false);
                }
                ArrayList<Boolean> list = new ArrayList<>();
                // The list gets one false per service, so two services give [false, false].
                // Putting the same list on each pass leaves a single entry for i.
                if (mDatas.get(i).getService() != null && mDatas.get(i).getService().size()>0) {
                    for (int j = 0; j < mDatas.get(i).getService().size(); j++) {
                        list.add(false);
                        positionHashMap.put(i, list);
                    }
                }

            }
        }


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
    public View getView(final int position, View convertView, ViewGroup parent) {
        AsStoreParentViewHolder holder;
        if (convertView == null) {
            holder = new AsStoreParentViewHolder();
            convertView = inflater.inflate(R.layout.fragment_store_listview_item, null);
            holder.companyNameView = convertView.findViewById(R.id.tv_compamy_name);
            holder.distanceView = convertView.findViewById(R.id.tv_compamy_distance);
            holder.addressView = convertView.findViewById(R.id.tv_compamy_address);
            holder.mapView = convertView.findViewById(R.id.tv_fragment_map);
            holder.phoneView = convertView.findViewById(R.id.tv_phone);//电话
            holder.storeView = convertView.findViewById(R.id.tv_store);//收藏
            holder.extendView = convertView.findViewById(R.id.tv_extend);//展开
            holder.mapLayout = convertView.findViewById(R.id.lly_map);
            holder.phoneLayout = convertView.findViewById(R.id.lly_phone);
            holder.eventLayout = convertView.findViewById(R.id.lly_event);
            holder.starView = convertView.findViewById(R.id.star1);
            holder.checkBox = convertView.findViewById(R.id.check_store);
            holder.bindingView = convertView.findViewById(R.id.lly_compamy_binding);
            holder.extendLayout = convertView.findViewById(R.id.lly_extend);//展开的服务列表
            holder.listView = convertView.findViewById(R.id.lv_service);
            convertView.setTag(holder);
        } else {
            holder = (AsStoreParentViewHolder) convertView.getTag();
        }
        // The binding label shows only on the first row; the else branch clears it from recycled
        // rows.
        if (position == 0) {
            holder.bindingView.setVisibility(View.VISIBLE);
        } else {
            holder.bindingView.setVisibility(View.GONE);
        }
        //父级数据
        holder.companyNameView.setText(mDatas.get(position).getFullName());
        holder.addressView.setText(mDatas.get(position).getAddress());
        // The formatter's output is followed by "km"; the two pieces are joined by the %s%s
        // format.
        holder.distanceView.setText(String.format("%s%s", DistanceFormatter.formatDistance(mDatas.get(position).getDistance()), "km"));
        // The cast to int drops any fraction, so a score of 4.7 shows four stars.
        holder.starView.setChoose((int) mDatas.get(position).getComprehensiveScore());
        holder.starView.setClickable(false);


        // A new listener is set on every bind and captures this row's position.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                //这里是针对父级只能单选设置的
                if (isSelected.get(position)) {
                    // A click on the selected dealer unselects it and leaves no dealer selected;
                    // the refresh makes its service rows clear and lock their boxes.
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                    notifyDataSetChanged();
                } else {
                    // A click on an unselected dealer makes it the only selected one.
                    singleCheckBox(position);
                }
            }
        });
        // setChecked does not call the OnClickListener, so binding the stored state cannot toggle
        // the selection.
        holder.checkBox.setChecked(getIsSelected().get(position));

        Log.e("TAG", "AsStoreParentMainAdapter--mDatas.get(position).getService()---------->: " + mDatas.get(position).getService());
        // A new service adapter is built on every bind of a row with services, and each one shares
        // the static positionHashMap.
        if (mDatas.get(position).getService() != null && mDatas.get(position).getService().size()>0) {
            asStoreChildMainAdapter = new AsStoreChildMainAdapter(position, this.context, mDatas.get(position).getService(), positionHashMap);
            holder.listView.setAdapter(asStoreChildMainAdapter);
        }
        holder.phoneLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CustomDialog.Builder customBuilder = new CustomDialog.Builder(context, R.layout.ios_customdialog_infor);
                customBuilder.setTitle("消息提示");
                customBuilder.setMessage("服务电话:" + mDatas.get(position).getTel());
                // The number is kept in a field because the shared dialog listener has no access
                // to this row's position.
                phoneNum = mDatas.get(position).getTel();
                customBuilder.setPositiveButton("拨打", dialogButtonClickListener);
                customBuilder.setNegativeButton("取消", dialogButtonClickListener);
                CustomDialog dialogInfor = customBuilder.create();
                dialogInfor.show();

            }
        });
        holder.mapLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The row index goes to the host through OnFragmentBackListener.
                onFragmentBackListener.onFragmentBack(position);


            }
        });
        holder.eventLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AsStoreDetailsActivity.class);
                // The cast requires the dealer bean to be Serializable; the details screen
                // receives it under the key "AsDealerListBean".
                intent.putExtra("AsDealerListBean", (Serializable) mDatas.get(position));
                context.startActivity(intent);
            }
        });
        if (mDatas.get(position).getService() == null || mDatas.get(position).getService().size() == 0) {
            holder.extendView.setClickable(false);
        } else {
            holder.extendView.setClickable(true);
        }
        // Final copies let the listener change this row's own views when clicked.
        final TextView extendView = holder.extendView;
        final LinearLayout extendLayout = holder.extendLayout;
        holder.extendView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each click flips this row's isExtend flag, shows or hides the service list, and
                // swaps the arrow icon to match.
                if (isExtend.get(position)) {
                    isExtend.put(position, false);
                    setIsExtend(isExtend);
                    extendLayout.setVisibility(View.GONE);
                    extendView.setBackgroundResource(R.mipmap.ic_expand_more);
                } else {
                    isExtend.put(position, true);
                    setIsExtend(isExtend);
                    extendLayout.setVisibility(View.VISIBLE);
                    extendView.setBackgroundResource(R.mipmap.ic_expand_more_);
                    Log.e("TAG", "AsStoreParentMainAdapter--onClick---------->: " + position + "==========" + mDatas.get(position).getService());
                }
            }
        });


        return convertView;
    }

    /**
     * One listener serves every call dialog and dials whatever phoneNum holds when the button is
     * pressed.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE://"拨打"按钮拨打服务电话
                    // ACTION_DIAL opens the dialer with the number and needs no call permission,
                    // which the app does not hold.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                    context.startActivity(intent);
                    dialog.dismiss();
                    break;
                // Cancel only closes the dialog.
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Holds the row's views, looked up once per inflated row and stored as its tag.
     */
    public class AsStoreParentViewHolder {
        TextView companyNameView;
        TextView distanceView;
        TextView addressView;
        TextView mapView;
        TextView phoneView;
        TextView storeView;
        TextView extendView;
        LinearLayout mapLayout;
        LinearLayout phoneLayout;
        LinearLayout eventLayout;
        CheckBox checkBox;
        StarView starView;
        TextView bindingView;

        CustomerScrollView scrollView;
        CustomerListView listView;
        LinearLayout extendLayout;

    }

    public static HashMap<Integer, Boolean> getIsExtend() {
        return isExtend;
    }

    /**
     * Replaces the static reference; the callers here pass back the map they already hold, so the
     * reference stays the same object.
     */
    public static void setIsExtend(HashMap<Integer, Boolean> isExtend) {
        AsStoreParentMainAdapter.isExtend = isExtend;
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * The callers here pass back the same isSelected map, so the reference does not change.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        AsStoreParentMainAdapter.isSelected = isSelected;
    }

    public static HashMap<Integer, ArrayList<Boolean>> getPositionHashMap() {
        return positionHashMap;
    }

    /**
     * The service adapter passes its own map, which is the one this class handed to it, so the
     * reference stays the same.
     */
    public static void setPositionHashMap(HashMap<Integer, ArrayList<Boolean>> positionHashMap) {
        AsStoreParentMainAdapter.positionHashMap = positionHashMap;
    }

    /**
     * 选中序号是哪个  就将他设置为true  其他的都是false
     *
     * @param position
     */
    private void singleCheckBox(int position) {
        // The loop relies on keys 0 to size minus 1 as setData put them; with three dealers and
        // position 2, the map ends as {0=false, 1=false, 2=true}.
        for (int i = 0; i < getIsSelected().size(); i++) {
            if (i == position) {
                isSelected.put(position, true);
                setIsSelected(isSelected);
            } else {
                isSelected.put(i, false);
                setIsSelected(isSelected);
            }
        }
        notifyDataSetChanged();
    }
}
