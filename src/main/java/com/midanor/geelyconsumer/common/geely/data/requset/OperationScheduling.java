/*
 * Holds the scheduling settings for an operation and carries them across Android Parcel
 * boundaries. Callers fill the fields with setters and read them with getters. writeToParcel and
 * the Parcel constructor must use the same order: scheduledTime as a nullable value,
 * recurrentOperation as a byte, then duration, interval and occurs as ints. CREATOR is the hook
 * the framework uses to rebuild instances from a Parcel.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

import android.os.Parcel;
import android.os.Parcelable;

public class OperationScheduling implements Parcelable{

    /**
     * Boxed Long so it can be null; it is written with writeValue, which records the type, so a
     * null survives the round trip.
     */
    private Long scheduledTime;
    private boolean recurrentOperation;
    private int duration;
    private int interval;
    /**
     * Defaults to 1 only for the no-argument constructor; the Parcel constructor overwrites it
     * with the stored value.
     */
    private int occurs = 1;

    public OperationScheduling() {
    }

    public void setScheduledTime(Long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setRecurrentOperation(boolean recurrentOperation) {
        this.recurrentOperation = recurrentOperation;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOccurs(int occurs) {
        this.occurs = occurs;
    }

    public Long getScheduledTime() {
        return scheduledTime;
    }

    public boolean isRecurrentOperation() {
        return recurrentOperation;
    }

    public int getDuration() {
        return duration;
    }

    public int getInterval() {
        return interval;
    }

    public int getOccurs() {
        return occurs;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.scheduledTime);
        // Stored as byte 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.recurrentOperation ? (byte) 1 : (byte) 0);
        dest.writeInt(this.duration);
        dest.writeInt(this.interval);
        dest.writeInt(this.occurs);
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone shifts every later
     * field.
     */
    protected OperationScheduling(Parcel in) {
        this.scheduledTime = (Long) in.readValue(Long.class.getClassLoader());
        this.recurrentOperation = in.readByte() != 0;
        this.duration = in.readInt();
        this.interval = in.readInt();
        this.occurs = in.readInt();
    }

    public static final Creator<OperationScheduling> CREATOR = new Creator<OperationScheduling>() {
        @Override
        public OperationScheduling createFromParcel(Parcel source) {
            return new OperationScheduling(source);
        }

        @Override
        public OperationScheduling[] newArray(int size) {
            return new OperationScheduling[size];
        }
    };
}
