/*
 * Lists a technician's evaluations in a RecyclerView, one as_item_row per evaluation, with no
 * click handling. Rows are inflated in onCreateViewHolder and cached by MyViewHolder.
 * onBindViewHolder fills the title with the reviewer and score, the detail with the review text,
 * and the extra line with its date.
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
import com.midanor.geelyconsumer.modulehome.bean.As_EvaluationBean;

import java.util.List;

/** A technician's evaluations: who, score, text and date. */
public class As_EvaluationAdapter extends RecyclerView.Adapter<As_EvaluationAdapter.MyViewHolder> {

    private final Context context;
    private final List<As_EvaluationBean> list;

    public As_EvaluationAdapter(Context context, List<As_EvaluationBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.as_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final As_EvaluationBean bean = list.get(position);
        // The title joins name, two spaces, the score and a score unit. For example, name "A" and
        // score 5 gives "A", two spaces, "5" and the unit character.
        holder.title.setText(bean.getName() + "  " + bean.getScore() + "分");
        holder.detail.setText(bean.getDetail());
        holder.extra.setText(bean.getTime());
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
