/*
 * Holds a list of Capability entries alongside a ServiceResult; both start null, and nothing in
 * the class links the two.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import com.midanor.geelyconsumer.geely.data.response.ServiceResult;

import java.util.List;

public class TscVehicleCapability {
    private List<Capability> list;
    private ServiceResult serviceResult;

    public List<Capability> getList() {
        return list;
    }

    public void setList(List<Capability> list) {
        this.list = list;
    }

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }
}
