/*
 * Holds one aftermarket record with id, status, type, cause, remark and fee in a serializable bean
 * with direct accessors and no checks.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class OrderAftermarket implements Serializable {
    private String id;
    /**
     * status, type, cause and fee are all strings, so any codes or amounts they hold are not
     * parsed or checked in this class.
     */
    private String status;
    private String type;
    private String cause;
    private String remark;
    private String fee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

}
