/*
 * A RemoteControlResponse extended with a list of vehicle state entries; the identifiers, the
 * content and the token check are inherited.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.common.geely.data.entity.VehicleState;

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
