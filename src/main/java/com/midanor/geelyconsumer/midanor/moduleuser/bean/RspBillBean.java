/*
 * Pairs a list of BillBean items with a separate int total. Nothing ties total to data.size(), and
 * an unset list reads as null, not empty.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.List;

public class RspBillBean implements Serializable {
    private int total;
    private List<BillBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BillBean> getData() {
        return data;
    }

    public void setData(List<BillBean> data) {
        this.data = data;
    }

}
