/*
 * Shows Messages in a RecyclerView as alternating left and right rows, whose layout and holder
 * class depend on the type string given at construction. getItemViewType maps even positions to 1
 * and odd ones to 0. onCreateViewHolder picks the matching right or left layout for types "1" to
 * "4". onBindViewHolder then casts the holder to the class made for that same type before filling
 * title, content and time. Every row's click is reported through OnItemClickListener.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Messages;

import java.util.List;

public class MessageTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Messages> mList;
    /**
     * Selects both the layout pair and the holder class. It is set only in the constructor, which
     * keeps the casts in onBindViewHolder matching the class created in onCreateViewHolder.
     */
    private String mType;

    public interface OnItemClickListener {
        void onItemListener(int position, View view);
    }

    private OnItemClickListener listener;

    public MessageTypeAdapter(Context mContext, List<Messages> mList, String type, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (mType != null) {
            if (mType.equals("1")) {
                // viewType 0 inflates the left layout and 1 the right one, as chosen by
                // getItemViewType.
                switch (viewType) {
                    case 0: {
                        view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_birth_left, parent, false);
                        break;
                    }
                    case 1: {
                        view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_birth_right, parent, false);
                        break;
                    }
                }
                // Types "1" to "4" map in turn to BirthViewHolder, LogicViewHolder,
                // QuestionViewHolder and ReservationViewHolder.
                holder = new BirthViewHolder(view);
            } else if (mType.equals("2")) {
                switch (viewType) {
                    case 0: {
                        view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_logintic_left, parent, false);
                        break;
                    }
                    case 1: {
                        view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_logitic_right, parent, false);
                        break;
                    }
                }
                holder = new LogicViewHolder(view);
            } else if (mType.equals("3")) {
                switch (viewType) {
                    case 0: {
                        view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_question_left, parent, false);
                        break;
                    }
                    case 1: {
                        view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_question_right, parent, false);
                        break;
                    }
                }
                holder = new QuestionViewHolder(view);
            } else if (mType.equals("4")) {
                switch (viewType) {
                    case 0: {
                        view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_driver_left, parent, false);
                        break;
                    }
                    case 1: {
                        view = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_driver_right, parent, false);
                        break;
                    }
                }
                holder = new ReservationViewHolder(view);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(lp);
        final int position = i;
        // The whole row is clickable here, not an inner layout. The listener must be non-null and
        // receives the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemListener(position, v);
            }
        });

        // These branches repeat the type checks of onCreateViewHolder, so each cast matches the
        // holder made for that type; mType must be non-null here because equals is called on it
        // directly. Type "2" puts the HTML-stripped content in tvName, and every type formats
        // getUpdatedAt with FormatUtil.stampToDate.
        if (mType.equals("1")) {
            ((BirthViewHolder) holder).tvType.setText(mList.get(i).getTitle());
            ((BirthViewHolder) holder).tvContent.setText(Tools.deleteHtml(mList.get(i).getContent()).replace("", ""));
            ((BirthViewHolder) holder).tvTime.setText(FormatUtil.stampToDate(mList.get(i).getUpdatedAt()));
        } else if (mType.equals("2")) {
            ((LogicViewHolder) holder).tvType.setText(mList.get(i).getTitle());
            ((LogicViewHolder) holder).tvTime.setText(FormatUtil.stampToDate(mList.get(i).getUpdatedAt()));
            ((LogicViewHolder) holder).tvName.setText(Tools.deleteHtml(mList.get(i).getContent()));
        } else if (mType.equals("3")) {
            ((QuestionViewHolder) holder).tvType.setText(mList.get(i).getTitle());
            ((QuestionViewHolder) holder).tvContent.setText(Tools.deleteHtml(mList.get(i).getContent()));
            ((QuestionViewHolder) holder).tvTime.setText(FormatUtil.stampToDate(mList.get(i).getUpdatedAt()));
        } else if (mType.equals("4")) {
            ((ReservationViewHolder) holder).tvType.setText(mList.get(i).getTitle());
            ((ReservationViewHolder) holder).tvTime.setText(FormatUtil.stampToDate(mList.get(i).getUpdatedAt()));
            ((ReservationViewHolder) holder).tvContent.setText(Tools.deleteHtml(mList.get(i).getContent()));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Even positions return 1 and odd ones return 0, so the list starts with a right row:
        // position 0 gives 1 (right layout) and position 3 gives 0 (left layout).
        return (position % 2 == 0) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
