/*
 * One row of the service list: either a header with a category title or an item wrapping an
 * InUseServicesBean. isServiceSection is set only by the header constructor or the setter, and the
 * adapter uses it to show a header's "more" view.
 */
package com.midanor.geelyconsumer.geely.activity.myservice;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceInfoResponse;

public class ServiceSection extends SectionEntity<ServiceInfoResponse.InUseServicesBean> {

    private boolean isServiceSection;

    public ServiceSection(boolean isHeader, String header, boolean isServiceSection){
        super(isHeader,header);
        this.isServiceSection = isServiceSection;
    }

    /**
     * Item rows keep isServiceSection at its default of false.
     */
    public ServiceSection(ServiceInfoResponse.InUseServicesBean t) {
        super(t);
    }

    public boolean isServiceSection() {
        return isServiceSection;
    }

    public void setServiceSection(boolean serviceSection) {
        isServiceSection = serviceSection;
    }
}
