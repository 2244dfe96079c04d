/*
 * Shows each Integer of a wheel as a text row: the number followed by the localized minute string,
 * so 2 becomes "2" plus R.string.time_minute. It reuses the temperature item layout and keeps the
 * row's TextView in a holder stored as the view's tag.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

public class AppointUnLockAdapter extends BaseWheelAdapter<Integer> {

    private Context context;

    public AppointUnLockAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        // A row is inflated only when there is no recycled view; later calls take the holder from
        // the tag instead of searching the view tree again.
        if (convertView == null) {
            itemHolder = new ItemHolder();
            // With a null parent, the layout params of the item's root are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.gl_item_temperature, null);
            itemHolder.temperatureText = (TextView) convertView.findViewById(R.id.txt_temperature);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        itemHolder.temperatureText.setText(mList.get(position)+context.getString(R.string.time_minute));
        return convertView;
    }


    private static class ItemHolder {
        TextView temperatureText;
    }

}
