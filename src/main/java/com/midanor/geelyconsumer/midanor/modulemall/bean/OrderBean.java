package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * The order list request: page number and size.
 */
public class OrderBean implements Serializable {

    private int pageNo;
    private int pageSize;
    private OrderCondition criteria;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public OrderCondition getCriteria() {
        return criteria;
    }

    public void setCriteria(OrderCondition criteria) {
        this.criteria = criteria;
    }
}
