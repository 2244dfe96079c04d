/*
 * Renders each String of the list as the text of one row, in the layout given to the constructor.
 */
package com.midanor.geelyconsumer.geely.activity.map;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;

import java.util.List;

public class SelectListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectListAdapter(Context context, List data, int layoutId) {
        super(layoutId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {
        // The item layout must contain a TextView with id tv_select_text.
        TextView tvSelect = baseViewHolder.getView(R.id.tv_select_text);
        tvSelect.setText(s);
    }

}
