/*
 * Holds one points entry: an event name, a score change and a creation time string, with direct
 * accessors.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class PointBean implements Serializable {
    private String eventName;
    /**
     * A long, so it can hold large or negative values; unset, it reads as 0.
     */
    private long flowScore;
    private String createTime;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public long getFlowScore() {
        return flowScore;
    }

    public void setFlowScore(long flowScore) {
        this.flowScore = flowScore;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
