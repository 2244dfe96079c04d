package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * One member level: its name, number and the points it reaches up to.
 */
public class PointLevelBean implements Serializable {

    private String levelName;
    private String levelNo;
    private long pointLimit;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(String levelNo) {
        this.levelNo = levelNo;
    }

    public long getPointLimit() {
        return pointLimit;
    }

    public void setPointLimit(long pointLimit) {
        this.pointLimit = pointLimit;
    }
}
