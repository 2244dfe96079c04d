/*
 * Shows search-history entries, each an AMap Tip, as a row with the place name on top and its
 * address below, in the item layout given to the constructor.
 */
package com.midanor.geelyconsumer.geely.activity.map;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;

import java.util.List;

public class PoiHistoryAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    /**
     * Only the layout id and data reach BaseQuickAdapter; the Context is not kept.
     */
    public PoiHistoryAdapter(Context context, List data, int layoutId) {
        super(layoutId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Tip s) {
        TextView tvPoiName, tvPoiDesc;
        tvPoiName = baseViewHolder.getView(R.id.tv_poi_name);
        tvPoiDesc = baseViewHolder.getView(R.id.tv_poi_desc);
        // Name and address are taken straight from the Tip; the views are looked up again for each
        // bound row.
        tvPoiName.setText(s.getName());
        tvPoiDesc.setText(s.getAddress());
    }

}
