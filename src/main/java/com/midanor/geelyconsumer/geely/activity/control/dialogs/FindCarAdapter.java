/*
 * Wheel adapter that draws one honk icon per integer item and highlights the item equal to the
 * current control id. Rows are recycled through a ViewHolder kept in the view's tag.
 * updateControlItem stores a new id and asks the wheel to redraw every row.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.midanor.geelyconsumer.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

public class FindCarAdapter extends BaseWheelAdapter<Integer> {

    private Context context;
    /**
     * Stays -1 until updateControlItem is called, so at first no item is highlighted unless the
     * list holds -1.
     */
    private int controlId = -1;

    public FindCarAdapter(Context context) {
        this.context = context;
    }


    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gl_item_find_car, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only 769, 770 and 771 set an icon; any other value leaves whatever image a reused row
        // showed last.
        switch (mList.get(position)) {
            case 769:
                holder.icon.setImageResource(R.drawable.gl_button_honk_2);
                break;
            case 770:
                holder.icon.setImageResource(R.drawable.gl_button_honk_1);
                break;
            case 771:
                holder.icon.setImageResource(R.drawable.gl_button_honk_n);
                break;
        }

        // The tint is set on every bind, so a recycled row never keeps an old highlight: white for
        // the matching id, the level-3 text colour otherwise.
        if (controlId == mList.get(position)) {
            holder.icon.setColorFilter(Color.WHITE);
        } else {
            holder.icon.setColorFilter(ContextCompat.getColor(context, R.color.txt_level_3));
        }

        return convertView;
    }

    public void updateControlItem(int controlId) {
        this.controlId = controlId;
        notifyDataSetChanged();
    }


    private static class ViewHolder {
        ImageView icon;
    }

}
