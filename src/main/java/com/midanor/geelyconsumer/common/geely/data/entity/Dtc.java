/*
 * Groups one timestamped set of Diagnostic results with a health score, can be ordered by
 * timestamp and can be passed between Android components as a Parcelable. The diagnostics list is
 * parceled as a typed list, so every element must be a Diagnostic and is rebuilt with
 * Diagnostic.CREATOR.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Dtc implements Parcelable, Comparable<Dtc> {
    private long sysTimestamp;
    private int healthScore;
    private List<Diagnostic> diagnostics;

    public long getSysTimestamp() {
        return sysTimestamp;
    }

    public void setSysTimestamp(long sysTimestamp) {
        this.sysTimestamp = sysTimestamp;
    }

    public int getHealthScore() {
        return healthScore;
    }

    public void setHealthScore(int healthScore) {
        this.healthScore = healthScore;
    }

    public List<Diagnostic> getDiagnostics() {
        return diagnostics;
    }

    public void setDiagnostics(List<Diagnostic> diagnostics) {
        this.diagnostics = diagnostics;
    }

    public Dtc() {
    }


    /**
     * Orders ascending by sysTimestamp, so 100 sorts before 200 (-1) and equal timestamps tie (0);
     * a null argument returns 1, so this instance counts as greater than null.
     */
    @Override
    public int compareTo(Dtc o) {
        if (null == o) {
            return 1;
        }
        if (this.sysTimestamp < o.getSysTimestamp()) {
            return -1;
        } else if (this.sysTimestamp == o.getSysTimestamp()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sysTimestamp);
        dest.writeInt(this.healthScore);
        // Typed-list writing pairs with createTypedArrayList in the Parcel constructor, so the
        // element type cannot change on one side alone.
        dest.writeTypedList(diagnostics);
    }

    protected Dtc(Parcel in) {
        this.sysTimestamp = in.readLong();
        this.healthScore = in.readInt();
        this.diagnostics = in.createTypedArrayList(Diagnostic.CREATOR);
    }

    public static final Parcelable.Creator<Dtc> CREATOR = new Parcelable.Creator<Dtc>() {
        @Override
        public Dtc createFromParcel(Parcel source) {
            return new Dtc(source);
        }

        @Override
        public Dtc[] newArray(int size) {
            return new Dtc[size];
        }
    };
}
