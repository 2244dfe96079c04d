/*
 * Pairs a list of PointBean items with an int total that is kept apart from the list. An unset
 * list reads as null, so check it before iterating.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.List;

public class RspPiontBean implements Serializable {
    private int total;
    private List<PointBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PointBean> getData() {
        return data;
    }

    public void setData(List<PointBean> data) {
        this.data = data;
    }

}
