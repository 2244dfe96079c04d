/*
 * A RemoteControlResponse that adds a list of VehicleState, keeping the parent's fields and token
 * check.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.geely.data.entity.VehicleState;

import java.util.List;

public class VehicleStateResponse extends RemoteControlResponse {

    private List<VehicleState> list;

    public List<VehicleState> getList() {
        return list;
    }

    public void setList(List<VehicleState> list) {
        this.list = list;
    }
}
