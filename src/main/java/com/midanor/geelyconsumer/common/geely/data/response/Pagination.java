package com.midanor.geelyconsumer.common.geely.data.response;

/**
 * Paging of a list answer: the page returned and the total number of items.
 */
public class Pagination {
    private int pageIndex;
    private int pageSize;
    private int totleSize;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotleSize() {
        return totleSize;
    }

    public void setTotleSize(int totleSize) {
        this.totleSize = totleSize;
    }
}
