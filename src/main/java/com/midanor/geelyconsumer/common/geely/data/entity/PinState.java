/*
 * Stores a per-user on/off PIN setting both as an ORMLite row in TB_PIN_STATE and as an Android
 * Parcelable. The parcel constructor and writeToParcel must handle fields in the same order: the
 * BaseEntity part first, then pinSwitch, then userId.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_PIN_STATE")
public class PinState extends BaseEntity implements Parcelable {
    /**
     * Primary key defaulting to 0, so objects built without setId all share key 0.
     */
    @DatabaseField(id = true)
    private int id = 0;
    @DatabaseField(columnName = "pinSwitch")
    private int pinSwitch = 0;
    @DatabaseField(columnName = "userId")
    private String userId;

    /**
     * No-argument constructor that ORMLite needs in order to create instances when reading rows.
     */
    public PinState() {
    }

    protected PinState(Parcel in) {
        // Reads the BaseEntity part first, matching super.writeToParcel; id is not in the parcel,
        // so an unparceled copy has id 0.
        super(in);
        pinSwitch = in.readInt();
        userId = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild PinState objects from a
     * Parcel.
     */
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

    /**
     * Leaves id at its default of 0.
     */
    public PinState(String userId, int pinSwitch) {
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
        // Order here must stay in step with the Parcel constructor; reordering either side would
        // read values into the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(pinSwitch);
        dest.writeString(userId);
    }
}
