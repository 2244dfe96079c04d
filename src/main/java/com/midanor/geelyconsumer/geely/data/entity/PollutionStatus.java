/*
 * Holds interior and exterior PM2.5 readings as nullable Integers with plain accessors. The fields
 * are package-private, so same-package code can also read them directly.
 */
package com.midanor.geelyconsumer.geely.data.entity;

/**
 * @desc pm2.5信息
 */
public class PollutionStatus {

    Integer interiorPM25;

    Integer exteriorPM25;

    public Integer getInteriorPM25() {
        return interiorPM25;
    }

    public void setInteriorPM25(Integer interiorPM25) {
        this.interiorPM25 = interiorPM25;
    }

    public Integer getExteriorPM25() {
        return exteriorPM25;
    }

    public void setExteriorPM25(Integer exteriorPM25) {
        this.exteriorPM25 = exteriorPM25;
    }
}
