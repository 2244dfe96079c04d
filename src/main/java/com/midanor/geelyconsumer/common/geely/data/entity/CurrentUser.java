/*
 * Holds an account name, several token strings, an expiry string and a vin as one ORMLite row in
 * table TB_CURRENTLOGINUSER, and can be passed between Android components as a Parcelable. The
 * eight annotated fields are the table's columns, while the vehicle profile exists only in memory
 * and in parcels. writeToParcel and the Parcel constructor must handle fields in the same order,
 * and CREATOR is what Android calls to rebuild an instance from a parcel.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "TB_CURRENTLOGINUSER")
public class CurrentUser implements Parcelable, Serializable {
    /**
     * Primary key column with no setter, so an instance made by the no-arg constructor keeps id 0
     * and only the Parcel constructor can give it another value.
     */
    @DatabaseField(id = true)
    private int id = 0;

    @DatabaseField(columnName = "tcToken")
    private String tcToken;
    @DatabaseField(columnName = "account")
    private String account;
    @DatabaseField(columnName = "accessToken")
    private String accessToken;
    @DatabaseField(columnName = "refreshToken")
    private String refreshToken;
    @DatabaseField(columnName = "expiresIn")
    private String expiresIn;
    @DatabaseField(columnName = "idToken")
    private String idToken;
    @DatabaseField(columnName = "vin")
    private String vin;

    /**
     * Not annotated, so ORMLite does not store it; it is carried only through parcels and stays
     * null on a row read back from the table.
     */
    private TcVehicleProfile mTcVehicleProfile;

    /**
     * ORMLite needs this no-arg constructor to create instances when it reads rows.
     */
    public CurrentUser() {

    }

    public TcVehicleProfile getTcVehicleProfile() {
        return mTcVehicleProfile;
    }

    public void setTcVehicleProfile(TcVehicleProfile tcVehicleProfile) {
        mTcVehicleProfile = tcVehicleProfile;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getTcToken() {
        return tcToken;
    }

    public void setTcToken(String tcToken) {
        this.tcToken = tcToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, then account, accessToken, refreshToken, expiresIn, idToken, tcToken and vin,
     * then the profile; this is not declaration order, and the Parcel constructor must read in
     * exactly this sequence, so any added field must be placed the same way in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.account);
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.expiresIn);
        dest.writeString(this.idToken);
        dest.writeString(this.tcToken);
        dest.writeString(this.vin);
        // The profile is written with its class name so it can be rebuilt by its own CREATOR; a
        // null profile comes back as null.
        dest.writeParcelable(this.mTcVehicleProfile, flags);
    }

    protected CurrentUser(Parcel in) {
        this.id = in.readInt();
        this.account = in.readString();
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
        this.expiresIn = in.readString();
        this.idToken = in.readString();
        this.tcToken = in.readString();
        this.vin = in.readString();
        // Uses TcVehicleProfile's class loader so that class can be resolved while the parcel is
        // read.
        this.mTcVehicleProfile = in.readParcelable(TcVehicleProfile.class.getClassLoader());
    }

    public static final Parcelable.Creator<CurrentUser> CREATOR = new Parcelable.Creator<CurrentUser>() {
        @Override
        public CurrentUser createFromParcel(Parcel source) {
            return new CurrentUser(source);
        }

        @Override
        public CurrentUser[] newArray(int size) {
            return new CurrentUser[size];
        }
    };
}
