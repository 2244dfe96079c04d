/*
 * Carries a timestamp, a health score and a list of EcuWarningMessage entries, can travel in a
 * Parcel, and orders itself by sysTimestamp. writeToParcel and the Parcel constructor must keep
 * the same field order. When a list of these is sorted, compareTo puts them in ascending time
 * order.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WarningMessage implements Parcelable, Comparable<WarningMessage> {
    private long sysTimestamp;
    private int healthScore;
    private List<EcuWarningMessage> ecuWarningMessage;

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

    public List<EcuWarningMessage> getEcuWarningMessage() {
        return ecuWarningMessage;
    }

    public void setEcuWarningMessage(List<EcuWarningMessage> ecuWarningMessage) {
        this.ecuWarningMessage = ecuWarningMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sysTimestamp);
        dest.writeInt(this.healthScore);
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // null survives the round trip.
        dest.writeTypedList(this.ecuWarningMessage);
    }

    public WarningMessage() {
    }

    protected WarningMessage(Parcel in) {
        this.sysTimestamp = in.readLong();
        this.healthScore = in.readInt();
        // Relies on EcuWarningMessage.CREATOR to rebuild each element; the list must be read last
        // because it was written last.
        this.ecuWarningMessage = in.createTypedArrayList(EcuWarningMessage.CREATOR);
    }

    public static final Creator<WarningMessage> CREATOR = new Creator<WarningMessage>() {
        @Override
        public WarningMessage createFromParcel(Parcel source) {
            return new WarningMessage(source);
        }

        @Override
        public WarningMessage[] newArray(int size) {
            return new WarningMessage[size];
        }
    };

    /**
     * Example: 100 against 200 gives -1, and 200 against 200 gives 0. A null argument gives 1, so
     * this object ranks after null.
     */
    @Override
    public int compareTo(WarningMessage warningMessage) {
        if (warningMessage != null) {
            if (this.sysTimestamp < warningMessage.getSysTimestamp()) {
                return -1;
            } else if (this.sysTimestamp == warningMessage.getSysTimestamp()) {
                return 0;
            } else {
                return 1;
            }
        }

        return 1;
    }
}
