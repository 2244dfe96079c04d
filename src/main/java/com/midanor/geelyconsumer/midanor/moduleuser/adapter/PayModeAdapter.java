/*
 * Fills a list of pay-mode rows from PayModeBean items, showing each type name. A checked item
 * gets a visible tick and white text, and an unchecked one a hidden tick and red text. Rows are
 * recycled: a newly inflated row stores its ViewHolder as the view tag, and later calls read it
 * back.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.PayModeBean;

import java.util.List;

public class PayModeAdapter extends ArrayAdapter {
    private Context mContext;
    private List<PayModeBean> mList;

    public PayModeAdapter(@NonNull Context context, @NonNull List<PayModeBean> objects) {
        // Resource id 0 is passed because getView inflates its own layout. The same list object is
        // given to the superclass, so its count and mList always agree.
        super(context, 0, objects);
        mContext = context;
        mList = objects;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries a holder in its tag, so lookup and inflation happen once
        // per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_pay_way, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches below set visibility and color, because a recycled row still shows the
        // state of the item it last displayed.
        holder.tvTag.setText(mList.get(position).getTypeName());
        if (mList.get(position).isCheck()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // INVISIBLE keeps the icon's space in the layout, so text in unchecked rows stays
            // aligned with checked ones.
            holder.ivSelect.setVisibility(View.INVISIBLE);
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.interactiveRed));
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_text)
        SofiaProTextView tvTag;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
