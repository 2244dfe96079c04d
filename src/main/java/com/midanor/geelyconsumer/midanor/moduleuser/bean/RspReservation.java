/*
 * Pairs a list of ReservationBean entries with an int total. total is not derived from
 * data.size(), and data reads as null until set.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.List;

public class RspReservation implements Serializable {
    private int total;
    private List<ReservationBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ReservationBean> getData() {
        return data;
    }

    public void setData(List<ReservationBean> data) {
        this.data = data;
    }

}
