/*
 * Lists questionnaires in a RecyclerView, one as_item_row each, showing title, content and task
 * time. onBindViewHolder fills the three text lines and sets a row listener that hands the view
 * and current position to the MyItemClickListener, if one is set. The adapter does not open
 * anything by itself; the listener decides what a tap does.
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
import com.midanor.geelyconsumer.modulehome.bean.As_SolictBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemClickListener;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;

import java.util.List;

/** Questionnaires: title, content and time; a tap goes to the listener. */
public class As_PaperAdapter extends RecyclerView.Adapter<As_PaperAdapter.MyViewHolder> {

    private final Context context;
    private final List<As_SolictBean> list;
    /**
     * This stays null until setOnItemClickListener is called, and taps are ignored while it is
     * null.
     */
    private MyItemClickListener onItemClickListener;

    public As_PaperAdapter(Context context, List<As_SolictBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The row listener reads this field when a click happens, so setting it after binding still
     * takes effect.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.as_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final As_SolictBean bean = list.get(position);
        // A null title or content shows as an empty line rather than the text "null".
        holder.title.setText(bean.getMsgTitle() == null ? "" : bean.getMsgTitle());
        holder.detail.setText(bean.getMsgContent() == null ? "" : bean.getMsgContent());
        // The task time is formatted to the minute only when present; a null time leaves the extra
        // line blank.
        holder.extra.setText(bean.getTaskTime() == null ? "" : DateUtils2.formatMillisToMinute(bean.getTaskTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is taken at click time. If the row is being removed,
                    // getAdapterPosition returns NO_POSITION (-1), so the listener should check
                    // for it before indexing the list.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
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
