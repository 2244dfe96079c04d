/*
 * A RemoteControlResponse that also carries a list of pickup entries; the vin, the session data
 * and the token check are inherited.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.PickupEntity;

import java.util.List;

public class PickupResponse extends RemoteControlResponse {
    private List<PickupEntity> list;

    public List<PickupEntity> getList() {
        return list;
    }

    public void setList(List<PickupEntity> list) {
        this.list = list;
    }
}
