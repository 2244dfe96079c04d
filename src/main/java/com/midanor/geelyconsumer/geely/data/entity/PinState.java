/*
 * Stores one user's PIN switch value as an ORMLite row and lets the same object be passed across
 * Android components as a Parcelable. The parcel holds the base class's data first, then
 * pinSwitch, then userId. The Parcel constructor reads in that same order, so both sides must
 * change together.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * PIN开关状态实体
 */
@DatabaseTable(tableName = "TB_PIN_STATE")
public class PinState extends BaseEntity implements Parcelable {

    /**
     * Primary key, 0 unless setId is called. Neither data-taking constructor sets it, and it is
     * not written to the parcel, so an unparcelled copy has id 0.
     */
    @DatabaseField(id = true)
    private int id = 0;

    @DatabaseField(columnName = "pinSwitch")
    private int pinSwitch = 0;

    @DatabaseField(columnName = "userId")
    private String userId;

    /**
     * No-argument constructor that ORMLite uses to create objects when it reads rows.
     */
    public PinState() {
        super();
    }

    protected PinState(Parcel in) {
        super(in);

        pinSwitch = in.readInt();
        userId = in.readString();
    }

    public PinState(String userId, int pinSwitch) {
        super();
        this.userId = userId;
        this.pinSwitch = pinSwitch;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPinSwitch() {
        return pinSwitch;
    }

    public void setPinSwitch(int pinSwitch) {
        this.pinSwitch = pinSwitch;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pinSwitch);
        dest.writeString(userId);
    }

    public static final Creator<PinState> CREATOR = new Creator<PinState>() {
        @Override
        public PinState createFromParcel(Parcel in) {
            return new PinState(in);
        }

        @Override
        public PinState[] newArray(int size) {
            return new PinState[size];
        }
    };
}
