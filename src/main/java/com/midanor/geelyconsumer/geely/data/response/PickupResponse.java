/*
 * A RemoteControlResponse that adds a list of PickupEntity, keeping the parent's fields and token
 * check.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.geely.data.entity.PickupEntity;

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
