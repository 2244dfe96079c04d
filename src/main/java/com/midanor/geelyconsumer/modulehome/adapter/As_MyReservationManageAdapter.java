/*
 * Lists bookings in a RecyclerView and routes their clicks. The owning As_MyReservationManage
 * activity is both the Context for inflation and the starter of the add-item confirmation screen.
 * Row taps and cancel-button taps are passed to the listener registered through
 * setOnItemClickListener, as the view and the row's current adapter position. onBindViewHolder
 * picks one of three button states per row: cancel, confirm added items, or hidden. Any listener
 * must be set before taps can do anything.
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
import com.midanor.geelyconsumer.modulehome.activity.As_MyReservationManage;
import com.midanor.geelyconsumer.modulehome.activity.As_OrderPgActivity;
import com.midanor.geelyconsumer.modulehome.bean.As_MyReservationBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemButtonClickListener;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;

import java.util.List;

/** My reservations: one row per booking. A tap on the row, or on its cancel button (shown while the booking is pending, status 1), goes to the listener; a booking with items added by the workshop offers to confirm them (As_OrderPgActivity, extra bean). */
public class As_MyReservationManageAdapter extends RecyclerView.Adapter<As_MyReservationManageAdapter.MyViewHolder> {

    /**
     * This is typed as the activity rather than a plain Context. It is used to inflate rows and to
     * start As_OrderPgActivity.
     */
    private final As_MyReservationManage context;
    private final List<As_MyReservationBean> list;
    /**
     * This may stay null. Every click checks it first, so taps on the row or the cancel button do
     * nothing until a listener is set.
     */
    private MyItemButtonClickListener onItemClickListener;

    public As_MyReservationManageAdapter(As_MyReservationManage context, List<As_MyReservationBean> list) {
        this.context = context;
        this.list = list;
    }

    /** M = maintenance, R = repair, BP = body and paint. */
    private static String orderTypeName(String orderType) {
        if ("M".equals(orderType)) {
            return "保养";
        } else if ("R".equals(orderType)) {
            return "维修";
        } else if ("BP".equals(orderType)) {
            return "钣喷";
        }
        // Unknown codes pass through unchanged, and null becomes an empty string.
        return orderType == null ? "" : orderType;
    }

    /**
     * The click handlers read this field when a click happens, so a listener set after rows are
     * bound still receives their clicks without a rebind.
     */
    public void setOnItemClickListener(MyItemButtonClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.as_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final As_MyReservationBean bean = list.get(position);
        // The title is the type label, two spaces, then the booking code. A null code leaves only
        // the label and the spaces.
        holder.title.setText(orderTypeName(bean.getOrderType()) + "  " + (bean.getAppointmentCode() == null ? "" : bean.getAppointmentCode()));
        holder.detail.setText((bean.getDealerName() == null ? "" : bean.getDealerName()) + "  " + (bean.getPlate() == null ? "" : bean.getPlate()));
        // When the appointment time is null the whole line is empty, label included. Otherwise the
        // time is formatted to the minute after the label.
        holder.extra.setText(bean.getAppointmentAt() == null ? "" : "预约时间：" + DateUtils2.formatMillisToMinute(bean.getAppointmentAt()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time, not captured at bind time, so the
                    // index stays correct after rows above are inserted or removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        // Status 1 is tested first, so a pending booking shows the cancel button even when it also
        // has added items to confirm.
        if (bean.getStatus() == 1) {
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setText("取消预约");
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemButtonClick(v, holder.getAdapterPosition());
                    }
                }
            });
        } else if (bean.getIsAdd() == 1 && bean.getAddBatCh() != null && !bean.getAddBatCh().isEmpty()) {
            // This branch needs isAdd equal to 1 and a non-null, non-empty batch list. Only the
            // first batch, at index 0, is sent to the confirmation screen; with three batches, the
            // other two are not passed.
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setText("确认增项");
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, As_OrderPgActivity.class);
                    intent.putExtra("bean", bean.getAddBatCh().get(0));
                    context.startActivity(intent);
                }
            });
        } else {
            // Rows are recycled, so the button must be hidden explicitly here. Otherwise a row
            // that showed a button for an earlier booking would keep it visible, with that
            // booking's listener.
            holder.button.setVisibility(View.GONE);
        }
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
