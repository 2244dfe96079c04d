/*
 * Holds one record of scores, read and reply state, sender and receiver ids, message texts and
 * task values, exposed only through getters and setters that store values without checks. Every
 * field is a boxed type, so each one reads null until set, and unboxing an unset value into a
 * primitive, such as double s = getServiceScore(), throws NullPointerException.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;

/**
 * Serializable, and every field type it holds (Integer, Double, Long, Boolean, String) is
 * serializable too, so instances pass through Java serialization as they are.
 */
public class As_SolictBean implements Serializable {


    /**
     * reciveId : 18
     * comprehensiveScore : 3.2
     * environmentScore : 3.2
     * technicalScore : 3.2
     * serviceScore : 3.2
     * isRead : true
     * msgTask : 你有一单订单需要评论？
     * msgType : 0
     * msgContent : 你有一单订单需要评论？
     * sendId : 1
     * msgTitle : 你有一单订单需要评论？
     * taskType : 0
     * id : 127
     * msgSource : 1
     * msgTaskType : 0
     * taskTime : 1547821097000
     * isReply : null
     * reviewsContent : null
     * dealerCode :
     */

    private Integer reciveId;
    private Double comprehensiveScore;
    private Double environmentScore;
    private Double technicalScore;
    private Double serviceScore;
    private Boolean isRead;
    private String msgTask;
    /**
     * msgType is a Long while taskType and msgTaskType are Integers; Long.equals on an Integer is
     * false even for equal numbers, for example Long 0 against Integer 0, so compare them by
     * numeric value.
     */
    private Long msgType;
    private String msgContent;
    private Integer sendId;
    private String msgTitle;
    private Integer taskType;
    private Integer id;
    private Integer msgSource;
    private Integer msgTaskType;
    private Long taskTime;
    /**
     * An Integer rather than a Boolean, so it can hold any number or null.
     */
    private Integer isReply;
    private String reviewsContent;
    private String dealerCode;


    /**
     * getRead and isRead both return the same isRead field, and setRead feeds both; since isRead
     * returns a Boolean wrapper, tools that build properties from accessors see this as property
     * "read" through getRead.
     */
    public Boolean getRead() {
        return isRead;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getReviewsContent() {
        return reviewsContent;
    }

    public void setReviewsContent(String reviewsContent) {
        this.reviewsContent = reviewsContent;
    }

    public Double getComprehensiveScore() {
        return comprehensiveScore;
    }

    public void setComprehensiveScore(Double comprehensiveScore) {
        this.comprehensiveScore = comprehensiveScore;
    }

    public Double getEnvironmentScore() {
        return environmentScore;
    }

    public void setEnvironmentScore(Double environmentScore) {
        this.environmentScore = environmentScore;
    }

    public Double getTechnicalScore() {
        return technicalScore;
    }

    public void setTechnicalScore(Double technicalScore) {
        this.technicalScore = technicalScore;
    }

    public Double getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(Double serviceScore) {
        this.serviceScore = serviceScore;
    }

    public Boolean isRead() {
        return isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public String getMsgTask() {
        return msgTask;
    }

    public void setMsgTask(String msgTask) {
        this.msgTask = msgTask;
    }

    public Long getMsgType() {
        return msgType;
    }

    public void setMsgType(Long msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Integer getSendId() {
        return sendId;
    }

    public void setSendId(Integer sendId) {
        this.sendId = sendId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public Integer getReciveId() {
        return reciveId;
    }

    public void setReciveId(Integer reciveId) {
        this.reciveId = reciveId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(Integer msgSource) {
        this.msgSource = msgSource;
    }

    public Integer getMsgTaskType() {
        return msgTaskType;
    }

    public void setMsgTaskType(Integer msgTaskType) {
        this.msgTaskType = msgTaskType;
    }

    public Long getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(Long taskTime) {
        this.taskTime = taskTime;
    }

    public Integer getIsReply() {
        return isReply;
    }

    public void setIsReply(Integer isReply) {
        this.isReply = isReply;
    }
}
