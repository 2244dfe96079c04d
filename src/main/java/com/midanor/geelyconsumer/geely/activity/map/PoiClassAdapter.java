/*
 * Fills a grid of POI categories. Each SimpleResult item supplies the category's label text and
 * the drawable resource id used as its icon background.
 */
package com.midanor.geelyconsumer.geely.activity.map;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.poi.SimpleResult;

import java.util.List;

public class PoiClassAdapter extends BaseQuickAdapter<SimpleResult, BaseViewHolder> {

    /**
     * The list is raw, so its element type is not checked here, and BaseQuickAdapter gets the
     * layout id first.
     */
    public PoiClassAdapter(List data, int layoutId) {
        super(layoutId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, SimpleResult simpleResult) {
        TextView tv=baseViewHolder.getView(R.id.tv_poi_name);
        ImageView iv=baseViewHolder.getView(R.id.iv_poi_icon);
        // message becomes the label, and code is treated as a drawable resource id for the icon's
        // background.
        tv.setText(simpleResult.message);
        iv.setBackgroundResource(simpleResult.code);
    }

}
