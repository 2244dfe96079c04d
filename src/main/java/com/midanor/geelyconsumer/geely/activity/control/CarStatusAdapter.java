/*
 * Shows a list of status strings in a RecyclerView through BaseQuickAdapter, one
 * gl_car_status_item row per string, each written into its tv_status text view.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;

import java.util.List;

public class CarStatusAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public CarStatusAdapter(List<String> data) {
        super(R.layout.gl_car_status_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String text) {
        baseViewHolder.setText(R.id.tv_status,text);
    }
}
