/*
 * Holds an interior and an exterior PM2.5 reading as boxed integers that stay null until set, with
 * no logic beyond get and set.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class PollutionStatus {
    /**
     * Package-private, so classes in the same package can read these fields directly.
     */
    Integer interiorPM25; // 车内PM2.5
    Integer exteriorPM25; // 车外PM2.5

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
