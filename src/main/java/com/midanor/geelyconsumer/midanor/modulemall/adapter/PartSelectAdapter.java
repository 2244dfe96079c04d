/*
 * Lists SKU attribute groups with the same row layout as PartNatureAdapter but keeps no selection
 * state of its own. Each row shows the group key and a two-column RecyclerView of its options
 * through PartSelectItemAdapter. A click on an option is forwarded with both the row position and
 * the option position to the OnItemClickListener, which holds any selection logic.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.modulemall.bean.SkuAttributes;
import com.midanor.geelyconsumer.midanor.modulemall.bean.SkuAttrs;

import java.util.ArrayList;
import java.util.List;

public class PartSelectAdapter extends ArrayAdapter {
    private List<SkuAttrs> mList;
    private Context mContext;

    private OnItemClickListener listener;

    public PartSelectAdapter(Context context, List<SkuAttrs> list, OnItemClickListener itemListener) {
        super(context, 0, list);
        mContext = context;
        mList = list;
        listener = itemListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_m_item_part_nature, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SkuAttrs skuAttrs = mList.get(position);
        viewHolder.vLine.setText(skuAttrs.getAttrKey());
        List<SkuAttributes> attributesList = new ArrayList<>();
        attributesList.addAll(skuAttrs.getSkuAttributes());


        // A new layout manager and adapter are set on each bind, so a recycled row's grid always
        // shows the current group's options.
        viewHolder.gridView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        viewHolder.gridView.setItemAnimator(new DefaultItemAnimator());
        // The inner callback adds the row position captured here, turning an option click into a
        // row, option and view triple.
        final PartSelectItemAdapter adapter = new PartSelectItemAdapter(mContext, mList.get(position).getSkuAttributes(), new PartSelectItemAdapter.OnReItemClickListener() {
            @Override
            public void onClick(int childPosition, View view) {
                listener.onItemListener(position,childPosition,view);
            }
        });
        viewHolder.gridView.setAdapter(adapter);

        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.tv_type)
        MicrosoftYaHeiUIBoldTextView vLine;

        @BindView(R.id.gv_item)
        RecyclerView gridView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the attribute-group row and childPosition is the option within that group.
         */
        void onItemListener(int position, int childPosition, View view);
    }
}
