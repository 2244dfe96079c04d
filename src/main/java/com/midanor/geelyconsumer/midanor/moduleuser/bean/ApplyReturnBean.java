/*
 * Collects a cause, an order item id, a remark, a received flag, a type, a fee and a list of file
 * ids. Values are stored as given; nothing here validates them or ties type to fee.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyReturnBean implements Serializable {
    private String cause;
    private String orderItemId;
    private String remark;
    /**
     * Primitive boolean, so it reads false rather than null when never set.
     */
    private boolean received;
    private String type;
    /**
     * Kept as a String, so no numeric parsing or rounding happens in this class.
     */
    private String fee;
    private List<String> fileId;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public List<String> getFileId() {
        return fileId;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getFileId.
     */
    public void setFileId(List<String> fileId) {
        this.fileId = fileId;
    }

}
