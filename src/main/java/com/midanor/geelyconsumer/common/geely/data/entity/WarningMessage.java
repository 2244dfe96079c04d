/*
 * Carries a timestamp, a health score and a list of ECU warnings. It can be sent in a Parcel and
 * sorted by timestamp. writeToParcel and the Parcel constructor must keep the same order: long,
 * int, then the typed list, which EcuWarningMessage.CREATOR rebuilds. compareTo sorts in ascending
 * sysTimestamp order.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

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
        // writeTypedList marks a null list, and createTypedArrayList then reads it back as null,
        // so a null list survives the round trip.
        dest.writeTypedList(this.ecuWarningMessage);
    }

    public WarningMessage() {
    }

    protected WarningMessage(Parcel in) {
        this.sysTimestamp = in.readLong();
        this.healthScore = in.readInt();
        // Each element is rebuilt through EcuWarningMessage.CREATOR, so that class must provide a
        // working CREATOR.
        this.ecuWarningMessage = in.createTypedArrayList(EcuWarningMessage.CREATOR);
    }

    public static final Parcelable.Creator<WarningMessage> CREATOR = new Parcelable.Creator<WarningMessage>() {
        @Override
        public WarningMessage createFromParcel(Parcel source) {
            return new WarningMessage(source);
        }

        @Override
        public WarningMessage[] newArray(int size) {
            return new WarningMessage[size];
        }
    };

    // orders by timestamp; null sorts before this
    @Override
    public int compareTo(WarningMessage another) {
        // Starts at 1 and is lowered only when a non-null argument is later or equal. Example:
        // this 100 against 200 gives -1, 200 against 200 gives 0, and 300 against 200 keeps 1.
        int result = 1;
        if (null !=another) {
            if (this.sysTimestamp < another.getSysTimestamp()) {
                result = -1;
            } else {
                if (this.sysTimestamp == another.getSysTimestamp()) {
                    result = 0;
                }
            }
        }
        return result;
    }
}
