/*
 * Groups an aftermarket record id, a remark and a nested AftermarketTrackDto holding shipment
 * code, name and number.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class ReqReturnGood implements Serializable {
    private String orderAftermarketId;
    private String remark;
    /**
     * Held by reference, so edits to the tracking object after it is set show through the getter;
     * null until set.
     */
    private AftermarketTrackDto aftermarketTrackDto;

    public String getOrderAftermarketId() {
        return orderAftermarketId;
    }

    public void setOrderAftermarketId(String orderAftermarketId) {
        this.orderAftermarketId = orderAftermarketId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public AftermarketTrackDto getAftermarketTrackDto() {
        return aftermarketTrackDto;
    }

    public void setAftermarketTrackDto(AftermarketTrackDto aftermarketTrackDto) {
        this.aftermarketTrackDto = aftermarketTrackDto;
    }

}
