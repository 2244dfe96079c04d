/*
 * Lists service orders in a RecyclerView, one as_item_row per record. onBindViewHolder shows
 * vehicle and plate in the title, the dealer in the detail line, and the start time, formatted to
 * the minute, in the extra line. A row tap starts the service order screen with the record's id as
 * a String extra.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import android.content.Intent;
import com.midanor.geelyconsumer.modulehome.activity.As_Settlement_Detail;
import com.midanor.geelyconsumer.modulehome.bean.As_MyRecordingBean;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;

import java.util.List;

/** Maintenance records: one row per service order; a tap opens the service order (As_Settlement_Detail, extra serviceProxyId). */
public class As_MyMaintenanceRecordsAdapter extends RecyclerView.Adapter<As_MyMaintenanceRecordsAdapter.MyViewHolder> {

    private final Context context;
    private final List<As_MyRecordingBean> list;

    public As_MyMaintenanceRecordsAdapter(Context context, List<As_MyRecordingBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.as_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final As_MyRecordingBean bean = list.get(position);
        // Each half falls back to an empty string on null. For example, vehicle "V" with no plate
        // shows "V" followed by two spaces.
        holder.title.setText((bean.getVehicleName() == null ? "" : bean.getVehicleName()) + "  " + (bean.getPlate() == null ? "" : bean.getPlate()));
        holder.detail.setText(bean.getDealerName() == null ? "" : bean.getDealerName());
        // DateUtils2.formatMillisToMinute is called only when a start time is present; otherwise
        // the line is blank.
        holder.extra.setText(bean.getStartAt() == null ? "" : DateUtils2.formatMillisToMinute(bean.getStartAt()));
        // A new listener is set on every bind and captures the current bean, so a recycled row
        // opens the record it now displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, As_Settlement_Detail.class);
                // String.valueOf turns the id into text whatever its type, so the detail screen
                // must read serviceProxyId as a String extra.
                intent.putExtra("serviceProxyId", String.valueOf(bean.getServiceProxyId()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView detail;
        TextView extra;
        Button button;

        MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.row_title);
            detail = (TextView) itemView.findViewById(R.id.row_detail);
            extra = (TextView) itemView.findViewById(R.id.row_extra);
            button = (Button) itemView.findViewById(R.id.row_button);
        }
    }
}
