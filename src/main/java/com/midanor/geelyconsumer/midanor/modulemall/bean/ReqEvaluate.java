package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * The reviews request of an item (api/front/assess/pageAssess).
 */
public class ReqEvaluate implements Serializable {

    private String itemId;
    private String beginScore;
    private String endScore;
    private String pageNo;
    private String pageSize;
    private boolean hasAppend;
    private boolean hasContent;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getBeginScore() {
        return beginScore;
    }

    public void setBeginScore(String beginScore) {
        this.beginScore = beginScore;
    }

    public String getEndScore() {
        return endScore;
    }

    public void setEndScore(String endScore) {
        this.endScore = endScore;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isHasAppend() {
        return hasAppend;
    }

    public void setHasAppend(boolean hasAppend) {
        this.hasAppend = hasAppend;
    }

    public boolean isHasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }
}
