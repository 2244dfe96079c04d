/*
 * Gives subclasses two ORMLite date columns and the opening part of their parcel layout.
 * writeToParcel writes createDate and then updateDate as epoch-millisecond longs, and the Parcel
 * constructor reads them back in that order. A subclass must therefore call super(in) and
 * super.writeToParcel before it handles its own fields.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

/**
 * Parent of the stored car-net entities: the creation and last-update dates, kept as columns and
 * written first into a parcel.
 */
public abstract class BaseEntity implements Parcelable {
    @DatabaseField(columnName = "createDate")
    protected Date createDate;
    @DatabaseField(columnName = "updateDate")
    protected Date updateDate;

    public BaseEntity() {
    }

    protected BaseEntity(Parcel in) {
        long create = in.readLong();
        long update = in.readLong();
        createDate = create == -1 ? null : new Date(create);
        updateDate = update == -1 ? null : new Date(update);
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A long can't hold null, so a null date is written as -1, and the Parcel constructor
        // turns a -1 back into null.
        dest.writeLong(createDate == null ? -1 : createDate.getTime());
        dest.writeLong(updateDate == null ? -1 : updateDate.getTime());
    }
}
