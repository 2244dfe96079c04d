/*
 * Holds one reservation record as six String fields with plain getters and setters. Nothing is
 * validated or converted, so each getter returns exactly what the last setter stored, or null if
 * that setter was never called. It is Serializable, so an RspReservation holding a list of these
 * can be serialized as a whole.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class ReservationBean implements Serializable {
    private String customerName;
    private String phoneNumber;
    private String dealerName;
    private String dealerTel;
    private String dealerAddress;
    /**
     * Kept as raw text, so callers that sort or compare reservations by time must parse it
     * themselves and handle null.
     */
    private String reservationTime;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerTel() {
        return dealerTel;
    }

    public void setDealerTel(String dealerTel) {
        this.dealerTel = dealerTel;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

}
