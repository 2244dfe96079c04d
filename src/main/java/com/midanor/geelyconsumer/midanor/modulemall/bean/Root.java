package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's orders (api/common/orders/pagingAllOrder).
 */
public class Root implements Serializable {

    private List<Data> data;
    private int total;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
