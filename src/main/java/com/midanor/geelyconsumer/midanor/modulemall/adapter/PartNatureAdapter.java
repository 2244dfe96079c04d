/*
 * Lists a product's SKU attribute groups; each row shows the group name and a two-column grid of
 * its options driven by a GridViewItemAdapter. A per-row flag in mSparseArray records whether that
 * group currently has a checked option. A grid click updates the flag and the grid's checked
 * position, then forwards to the OnCheckStatusChangeListener. canAddCartOrBuy reports whether
 * every group has a check, and notifyDataChange refreshes every grid adapter created so far.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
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

/**
 * 零部件性能 适配器
 */
public class PartNatureAdapter extends ArrayAdapter {
    private List<SkuAttrs> mList;
    private Context mContext;

    /**
     * Grows by one adapter on every getView call, including rebinds of recycled rows.
     */
    private List<GridViewItemAdapter> mAdapterList = new ArrayList<>();


    /**
     * Must be set before any option is clicked, since the grid callback calls it without a null
     * check.
     */
    private OnCheckStatusChangeListener mCheckStatusChangeListener;

    public void setCheckStatusChangeListener(OnCheckStatusChangeListener checkStatusChangeListener) {
        mCheckStatusChangeListener = checkStatusChangeListener;
    }

    private int mChildPosition = -1;

    /**
     * Maps row position to whether that group has a checked option.
     */
    private SparseArray<Boolean> mSparseArray = new SparseArray<>();

    public PartNatureAdapter(Context context, List<SkuAttrs> list) {
        super(context, 0, list);
        mContext = context;
        mList = list;
        // Seeding every index keeps canAddCartOrBuy false until each group is checked; three
        // groups start as {0:false, 1:false, 2:false}.
        for (int i = 0; i < list.size(); i++) {
            mSparseArray.put(i, false);
        }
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


        viewHolder.gridView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        viewHolder.gridView.setItemAnimator(new DefaultItemAnimator());
        final GridViewItemAdapter adapter = new GridViewItemAdapter(mContext, attributesList);
        mAdapterList.add(adapter);
        viewHolder.gridView.setAdapter(adapter);
        adapter.setOnMyClickListener(new OnMyClickListener() {
            @Override
            public void onClick(boolean status, int childPosition, String attributesValue) {
                // The captured row position keys the flag, so the click records state for the row
                // this grid was bound to.
                mSparseArray.put(position, status);

                // Unchecking passes -1 so the grid shows no selection: checking option 2 sets 2,
                // and unchecking it sets -1.
                adapter.setCheckPosition(status ? childPosition : -1);
                mCheckStatusChangeListener.updateView(status, position, childPosition,attributesValue);

            }
        });
        return convertView;
    }


    /**
     * Walks keys 0 to size-1 and returns at the first false: {0:true, 1:false} gives false,
     * {0:true, 1:true} gives true, and an empty array gives true.
     */
    public boolean canAddCartOrBuy() {
        boolean canBuy = false;
        for (int i = 0; i < mSparseArray.size(); i++) {
            if (!mSparseArray.get(i)) {
                return canBuy;
            }
        }
        canBuy = true;
        return canBuy;
    }

    public void notifyDataChange() {
        for (GridViewItemAdapter adapter : mAdapterList
                ) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns the array itself, so a caller's changes to it change what canAddCartOrBuy sees.
     */
    public SparseArray<Boolean> getSparseArray() {
        return mSparseArray;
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

    public interface OnCheckStatusChangeListener {
        void updateView(boolean status, int position, int childPosition,String attributesValue);
    }

}
