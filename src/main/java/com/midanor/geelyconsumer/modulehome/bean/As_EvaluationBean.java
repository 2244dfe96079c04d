/*
 * Holds one evaluation row: imageUrl, time, detail and name as strings, plus a float score. The
 * strings are null until set, while score is a primitive float that reads 0.0 when unset, so an
 * unset score looks the same as a real zero. time is kept as text and is never parsed here.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** An evaluation row. */
public class As_EvaluationBean implements Serializable {
    private String imageUrl;
    private String time;
    private String detail;
    private String name;
    private float score;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
