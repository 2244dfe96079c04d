/*
 * Lists plain strings, one per row, writing each into the row's key_lable text view; the list
 * given to the constructor becomes the adapter's data.
 */
package com.midanor.geelyconsumer.geely.activity.vehicle;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProvinceAdapter(@LayoutRes int layoutResId, List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.key_lable, item);
    }
}
