/*
 * Lists bound vehicles, one row each, showing model, plate, mileage, age, last-service mileage and
 * days, and a set-default checkbox. Checkbox state comes from checkList, a Boolean list read by
 * the same position as carBean_list; the caller owns both lists. Tapping the change-store area
 * opens AsCarStoreChangeActivity with that row's vehicle. Tapping an unchecked box passes the
 * position to the registered MyItemClickListener. Rows are recycled through CarChoiceViewHolder
 * kept in each view's tag.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsCarStoreChangeActivity;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemClickListener;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AsCarChoiceAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private List<AsbindVehicleBean> carBean_list;
    private int temp =-1;
    /**
     * One entry per vehicle, where true means the current default. It is indexed by row position,
     * so it needs at least as many entries as carBean_list.
     */
    private ArrayList<Boolean> checkList;
    /**
     * The unchecked-box branch calls this without a null check, so it must be set before rows can
     * be tapped.
     */
    private MyItemClickListener myItemClickListener=null;

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public AsCarChoiceAdapter(Context context, List<AsbindVehicleBean> carBean_list,ArrayList<Boolean> checkList) {
        this.context = context;
        this.carBean_list = carBean_list;
        inflater = LayoutInflater.from(context);
        this.checkList=checkList;
    }

    @Override
    public int getCount() {
        // The row count comes from the vehicle list alone; checkList is not consulted.
        return carBean_list.size();
    }

    @Override
    public Object getItem(int i) {
        return carBean_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        CarChoiceViewHolder holder = null;
        // A new row inflates the layout once and caches its child views in the tag; a recycled row
        // reuses them.
        if (view == null) {
            holder = new CarChoiceViewHolder();
            view = inflater.inflate(R.layout.layout_choice_cars_items, null);
            holder.carPhoto = (ImageView) view.findViewById(R.id.car_photo);
            holder.carModel = (TextView) view.findViewById(R.id.tv_car_model);
            holder.plate = (TextView) view.findViewById(R.id.tv_car_plate);
            holder.mileage = (TextView) view.findViewById(R.id.tv_car_mileage);
            holder.lastTime = (TextView) view.findViewById(R.id.car_lasttime);
            holder.carAge = (TextView) view.findViewById(R.id.tv_car_age);
            holder.lastMileage = (TextView) view.findViewById(R.id.car_lastmileage);
            //这是我定义的CheckBox
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox_car_number);
            holder.changeStoreLayout = (LinearLayout) view.findViewById(R.id.lly_change_store);
            holder.leftLayout = (RelativeLayout) view.findViewById(R.id.layout_left);
            holder.rightLayout = (RelativeLayout) view.findViewById(R.id.layout_right);
            view.setTag(holder);
        } else {
            holder = (CarChoiceViewHolder) view.getTag();
        }
        holder.carModel.setText(carBean_list.get(position).getVehicleTypeName() != null ? carBean_list.get(position).getVehicleTypeName() : "");
        holder.plate.setText(carBean_list.get(position).getLicenseNo() != null ? carBean_list.get(position).getLicenseNo() : "");
        // Mileage is the raw drive number plus the "公里" unit, so 12000 shows "12000公里".
        holder.mileage.setText(carBean_list.get(position).getDriveNum() + "公里");

        // The age text is whatever DateUtils2.formatDurationDays makes of the vehicle's car-age
        // number.
        holder.carAge.setText(DateUtils2.formatDurationDays(carBean_list.get(position).getCarAgeNum()));
        // A null last-service value leaves only the unit, so the row shows "公里" alone; last time
        // works the same way with "天".
        holder.lastMileage.setText((carBean_list.get(position).getLastCareNum() != null ? carBean_list.get(position).getLastCareNum() : "") + "公里");
        holder.lastTime.setText((carBean_list.get(position).getLastTimeNum() != null ? carBean_list.get(position).getLastTimeNum() : "") + "天");

        // The listener is set again on each bind, so a recycled row opens the vehicle now at this
        // position.
        holder.changeStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AsCarStoreChangeActivity.class);
                intent.putExtra("listbean_key", (Serializable) carBean_list.get(position));
                context.startActivity(intent);
            }
        });

        holder.checkBox.setClickable(false);
        // A final copy lets the anonymous listener below reach this row's views.
        final CarChoiceViewHolder holderRef = holder;
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkList.get(position)) {
                    holderRef.checkBox.setChecked(true);
                    holderRef.checkBox.setText("已设默认");
                    holderRef.checkBox.setTextColor(context.getResources().getColor(R.color.text_color));
                } else {
                    holderRef.checkBox.setText("设为默认");
                    //在CheckBox状态判断后，设置点击事件
                    myItemClickListener.onItemClick(view, position);
                    holderRef.checkBox.setTextColor(context.getResources().getColor(R.color.red));
                }
            }
        });
        // Set on every bind because a recycled row still shows the previous vehicle's state.
        holder.checkBox.setChecked(checkList.get(position));

        // Text and colour follow checkList: true shows "已设默认" in text_color, false shows "设为默认" in
        // red.
        if (checkList.get(position)) {
            holder.checkBox.setText("已设默认");
            holder.checkBox.setTextColor(context.getResources().getColor(R.color.text_color));
        } else {
            holder.checkBox.setText("设为默认");
            holder.checkBox.setTextColor(context.getResources().getColor(R.color.red));
        }
        //把我们的ViewHolder返回加载我们自定义的布局

        return view;
    }

    //定义一个ViewHolder用于存放我们自定义布局中的控件
    public class CarChoiceViewHolder{
        ImageView carPhoto;
        TextView carModel;
        TextView plate;
        TextView mileage;
        TextView carAge;
        TextView lastMileage;
        CheckBox checkBox;
        TextView lastTime;
        LinearLayout changeStoreLayout;
        RelativeLayout leftLayout;
        RelativeLayout rightLayout;
    }
}
