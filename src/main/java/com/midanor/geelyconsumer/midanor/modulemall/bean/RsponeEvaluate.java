/*
 * Holds a rating summary (an average score, a total count, good, middle and bad counts, and a
 * weighted average) plus a list of BaseEvaluate entries, all set and read through plain accessors.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

public class RsponeEvaluate implements Serializable{

    /**
     * All summary figures are Strings, so any arithmetic, such as working out the share of good
     * ratings out of totalNum, needs parsing and null handling by the caller.
     */
    private String  averScore;
    private String  totalNum;
    private String  goodTimes;
    private String  middleTimes;
    private String  badTimes;
    private String  weightAverScores;
    private List<BaseEvaluate> assessCollects;

    public String getAverScore() {
        return averScore;
    }

    public void setAverScore(String averScore) {
        this.averScore = averScore;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getGoodTimes() {
        return goodTimes;
    }

    public void setGoodTimes(String goodTimes) {
        this.goodTimes = goodTimes;
    }

    public String getMiddleTimes() {
        return middleTimes;
    }

    public void setMiddleTimes(String middleTimes) {
        this.middleTimes = middleTimes;
    }

    public String getBadTimes() {
        return badTimes;
    }

    public void setBadTimes(String badTimes) {
        this.badTimes = badTimes;
    }

    public String getWeightAverScores() {
        return weightAverScores;
    }

    public void setWeightAverScores(String weightAverScores) {
        this.weightAverScores = weightAverScores;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until set.
     */
    public List<BaseEvaluate> getAssessCollects() {
        return assessCollects;
    }

    public void setAssessCollects(List<BaseEvaluate> assessCollects) {
        this.assessCollects = assessCollects;
    }
}
