/*
 * Renders ServiceSection rows for the service list. Header rows use the section-head layout, show
 * the category text, and show the "more" view only when the row's flag is set. Item rows show the
 * wrapped service's name and load its icon string into a Fresco drawee.
 */
package com.midanor.geelyconsumer.geely.activity.myservice;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceInfoResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyServiceAdapter extends BaseSectionQuickAdapter<ServiceSection, BaseViewHolder> {
    public MyServiceAdapter(int layoutResId, int sectionHeadResId, List<ServiceSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ServiceSection item) {
        helper.setText(R.id.header, item.header);
        helper.setVisible(R.id.more, item.isServiceSection());
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceSection item) {
        // t is the bean passed to the item constructor; header rows never reach convert.
        final ServiceInfoResponse.InUseServicesBean oInfo = item.t;
        helper.setText(R.id.service_name, oInfo.getName());
        SimpleDraweeView service = (SimpleDraweeView) helper.getView(R.id.img_service);
        service.setImageURI(oInfo.getIcon());
    }

}
