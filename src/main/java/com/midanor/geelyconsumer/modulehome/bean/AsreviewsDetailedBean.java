/*
 * Holds one review as four plain fields, each read and written through a getter and setter with no
 * checks or conversion. Being Serializable, an instance and its field values can be written out
 * and read back as one object.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** A dealer review (svcMng/consumerQueryService/reviewsDetailed). */
public class AsreviewsDetailedBean implements Serializable {
    /**
     * A double, so a fractional score is kept exactly as set.
     */
    private double score;
    private String customerId;
    /**
     * Kept as a raw long. Any turning of it into a date or time is left to the code that reads it.
     */
    private long createdOn;
    private String reviewsContent;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public String getReviewsContent() {
        return reviewsContent;
    }

    public void setReviewsContent(String reviewsContent) {
        this.reviewsContent = reviewsContent;
    }
}
