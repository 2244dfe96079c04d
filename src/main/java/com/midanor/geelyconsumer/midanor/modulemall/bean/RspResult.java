package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the accessory search: its products.
 */
public class RspResult implements Serializable {

    private List<ElementBean> data;
    private int total;

    public List<ElementBean> getData() {
        return data;
    }

    public void setData(List<ElementBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
