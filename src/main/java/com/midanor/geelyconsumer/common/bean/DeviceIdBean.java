package com.midanor.geelyconsumer.common.bean;

import java.util.List;

/**
 * The push device ids of the logged-in member (api/member/app/updateDeviceIds).
 */
public class DeviceIdBean {

    private List<String> deviceIds;
    private boolean multiple;

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }
}
