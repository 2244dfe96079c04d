/*
 * Carries one evaluation record: who rated, the numeric score, when it was made, and the owner's
 * id, avatar and name, with a getter and setter per field and no checks, so every value is stored
 * exactly as given.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;

public class AsEvaluateDetailedBean implements Serializable{

    //评价者id
    private long appraiser;
    //评分
    private double score;
    //评论时间
    private long evaluateDate;
    //车主id
    private long ownerId;
    //头像
    private String avatarUrl;
    //车主名称
    private String displayName;

    public long getAppraiser() {
        return appraiser;
    }

    public void setAppraiser(long appraiser) {
        this.appraiser = appraiser;
    }

    /**
     * No range is enforced, so a score outside whatever scale the caller uses is kept unchanged.
     */
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * A raw long with no conversion here, so its unit and epoch are whatever the setter was given.
     */
    public long getEvaluateDate() {
        return evaluateDate;
    }

    public void setEvaluateDate(long evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


}
