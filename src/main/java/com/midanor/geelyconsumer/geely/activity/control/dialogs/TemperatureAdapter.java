/*
 * Renders each Integer in the wheel adapter's list as a text row with a Celsius suffix, reusing
 * rows through a tagged view holder.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

public class TemperatureAdapter extends BaseWheelAdapter<Integer> {
    private Context context;

    public TemperatureAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when the wheel offers no view to reuse. Otherwise the holder
        // stored in the view's tag avoids another findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.gl_item_temperature, null);
            holder.text = (TextView) view.findViewById(R.id.txt_temperature);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // For example, a list value of 22 displays as "22 ℃".
        holder.text.setText(mList.get(position) + " ℃");
        return view;
    }

    private static class ViewHolder {
        TextView text;
    }
}
