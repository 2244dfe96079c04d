/*
 * Shows order cards from a list of Data, alternating two layouts: even positions use the left card
 * and odd positions use the right card. getItemViewType picks the type, onCreateViewHolder maps it
 * to a layout and holder class, and onBindViewHolder tells the holders apart with instanceof. On
 * each card, the next-step label, the info label and the info container report clicks, with the
 * bound position, to the listener when one is set.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.MyOderAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Data;

import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Data> mList;
    /**
     * Clicks are reported only while this is non-null. Every handler checks it at click time, not
     * bind time.
     */
    private MyOderAdapter.OnItemClickListener listener;
    /**
     * This is created once from the constructor's context and reused for every card.
     */
    private LayoutInflater mLayoutInflater;

    public RecycleViewAdapter(Context context, List<Data> list) {
        mList = list;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Its fields match Item2ViewHolder exactly. The two classes exist so that instanceof can tell
     * which layout a holder was built from.
     */
    public static class Item1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_status)
        MicrosoftYaHeiUIBoldTextView tvStatus;
        @BindView(R.id.tv_order_tip)
        MicrosoftYaHeiUIBoldTextView tvTip;
        @BindView(R.id.tv_order_num)
        SofiaProTextView tvOrderNum;
        @BindView(R.id.no_list_view)
        NoScrollListView mListView;
        @BindView(R.id.tv_show_info)
        MicrosoftYaHeiUIBoldTextView tvShowInfo;
        @BindView(R.id.tv_do_next)
        MicrosoftYaHeiUIBoldTextView tvDoNext;
        @BindView(R.id.ll_order_info)
        LinearLayout llInfo;
        @BindView(R.id.ll_next)
        LinearLayout llNext;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Built from the right-hand layout. That layout must contain every id bound below.
     */
    public static class Item2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_status)
        MicrosoftYaHeiUIBoldTextView tvStatus;
        @BindView(R.id.tv_order_tip)
        MicrosoftYaHeiUIBoldTextView tvTip;
        @BindView(R.id.tv_order_num)
        SofiaProTextView tvOrderNum;
        @BindView(R.id.no_list_view)
        NoScrollListView mListView;
        @BindView(R.id.tv_show_info)
        MicrosoftYaHeiUIBoldTextView tvShowInfo;
        @BindView(R.id.tv_do_next)
        MicrosoftYaHeiUIBoldTextView tvDoNext;
        @BindView(R.id.ll_order_info)
        LinearLayout llInfo;
        @BindView(R.id.ll_next)
        LinearLayout llNext;

        public Item2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The ordinals serve as view-type ints: ITEM1 is 0 and ITEM2 is 1. Reordering the constants
     * swaps the layouts.
     */
    public enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM1's ordinal falls through to the right-hand layout.
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            return new Item1ViewHolder(mLayoutInflater.inflate(R.layout.dt_u_item_order_left, parent, false));
        }
        return new Item2ViewHolder(mLayoutInflater.inflate(R.layout.dt_u_item_order_right, parent, false));
    }


    /**
     * Listeners are replaced on every bind, so a recycled card never reports the position of its
     * earlier item. The captured position is fixed at bind time, so it stays as it was until the
     * card is bound again.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The two branches are identical except for the cast, because the holders share no common
        // field type.
        if (holder instanceof Item1ViewHolder) {
            ((Item1ViewHolder) holder).tvDoNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemListener(position, v);
                }
            });
            ((Item1ViewHolder) holder).tvShowInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemListener(position, v);
                }
            });
            ((Item1ViewHolder) holder).llInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemListener(position, v);
                }
            });
        } else if (holder instanceof Item2ViewHolder) {
            ((Item2ViewHolder) holder).tvDoNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemListener(position, v);
                }
            });
            ((Item2ViewHolder) holder).tvShowInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemListener(position, v);
                }
            });
            ((Item2ViewHolder) holder).llInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemListener(position, v);
                }
            });
        }
    }

    /**
     * For example, position 0 gives 0 (ITEM1, left card), 3 gives 1 (ITEM2, right card) and 4
     * gives 0 again.
     */
    @Override public int getItemViewType(int position) {
        return position % 2 == 0 ? ITEM_TYPE.ITEM1.ordinal() : ITEM_TYPE.ITEM2.ordinal();
    }

    @Override public int getItemCount() {
        // A null list yields zero cards instead of an exception.
        return mList == null ? 0 : mList.size();
    }
}
