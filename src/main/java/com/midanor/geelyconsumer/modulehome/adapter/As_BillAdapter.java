/*
 * Turns a list of settlement beans into rows of the shared as_item_row layout for a RecyclerView.
 * onCreateViewHolder inflates a row, and MyViewHolder looks up its views once per row.
 * onBindViewHolder then fills the title, detail and extra lines from the bean at that position. It
 * also wires a row tap that starts the bill detail screen. The list is stored by reference, not
 * copied, so the caller's later changes to it appear only after the caller notifies the adapter.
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
import com.midanor.geelyconsumer.modulehome.activity.As_Bill_Detail;
import com.midanor.geelyconsumer.modulehome.bean.As_BillBean;

import java.util.List;

/** My settlements: one row per bill; a tap opens the bill detail (As_Bill_Detail, extra statementId). */
public class As_BillAdapter extends RecyclerView.Adapter<As_BillAdapter.MyViewHolder> {

    private final Context context;
    private final List<As_BillBean> list;

    public As_BillAdapter(Context context, List<As_BillBean> list) {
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
        // Any other code, e.g. "X", is shown as it is. A null code becomes an empty string, so the
        // title never begins with the text "null".
        return orderType == null ? "" : orderType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself. The parent is
        // given only so the row's layout params are resolved against it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.as_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final As_BillBean bean = list.get(position);
        // The title is the type label, two spaces, then the plate. For example, code "R" with a
        // null plate gives the repair label followed by two spaces.
        holder.title.setText(orderTypeName(bean.getOrderType()) + "  " + (bean.getPlate() == null ? "" : bean.getPlate()));
        holder.detail.setText(bean.getDealerName() == null ? "" : bean.getDealerName());
        // toPlainString keeps the amount out of exponent notation. A null amount is written as 0
        // between the fixed label and the unit.
        holder.extra.setText("应付金额：" + (bean.getPayableAmount() == null ? "0" : bean.getPayableAmount().toPlainString()) + "元");
        // A new listener is set on every bind and captures this position's bean, so a recycled row
        // opens the bill it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, As_Bill_Detail.class);
                intent.putExtra("statementId", bean.getStatementId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data has
        // arrived.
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
