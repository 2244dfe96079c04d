/*
 * A plain bean of six fields with accessors and no logic. point, fine and time are strings, so
 * arithmetic, sorting or date handling needs parsing by the caller. handled is a primitive boolean
 * and reads false if it was never set.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class Violation {
    private String violation_type;
    private String point;
    private String fine;
    private boolean handled;
    private String time;
    private String address;

    public String getViolation_type() {
        return violation_type;
    }

    public void setViolation_type(String violation_type) {
        this.violation_type = violation_type;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getFine() {
        return fine;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
