/*
 * Adapts Violation items to rows of gl_item_violation, filling each row's type, points, fine,
 * handled state, time and address from the item.
 */
package com.midanor.geelyconsumer.geely.activity.violations;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.Violation;

import java.util.List;

public class ViolationAdapter extends BaseQuickAdapter<Violation, BaseViewHolder> {

    public ViolationAdapter(List<Violation> data) {
        super(R.layout.gl_item_violation, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Violation item) {
        helper.setText(R.id.txt_violation_title, item.getViolation_type());
        helper.setText(R.id.txt_violation_point, item.getPoint());
        helper.setText(R.id.txt_violation_fine, item.getFine());
        // The handled flag picks both the text and its color: handled gives R.string.handled with
        // "#959699", otherwise R.string.unhandled with "#F54359".
        helper.setText(R.id.txt_violation_handle, item.isHandled() ? R.string.handled : R.string.unhandled).setTextColor(R.id.txt_violation_handle,
                Color.parseColor(item.isHandled() ? "#959699" : "#F54359"));
        helper.setText(R.id.txt_violation_time, item.getTime());
        helper.setText(R.id.txt_violation_addr, item.getAddress());
    }
}
