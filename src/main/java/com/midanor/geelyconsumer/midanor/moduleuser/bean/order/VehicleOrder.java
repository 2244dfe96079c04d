/*
 * Holds an order summary as six Strings: id, status, fee, discount, originFee and createdAt. It
 * matches OrderDetailRoot.OrderBean apart from shipFee and extraMap, so values copy across field
 * by field. createdAt is unparsed text, so ordering by date needs parsing first.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;

public class VehicleOrder implements Serializable {
    private String id;
    private String status;
    private String fee;
    private String discount;
    private String originFee;
    private String createdAt;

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

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOriginFee() {
        return originFee;
    }

    public void setOriginFee(String originFee) {
        this.originFee = originFee;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
